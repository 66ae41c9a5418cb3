/*
 * Stand-in for AOSP Launcher3's Insettable (host program, not rebuilt here): a view told the
 * window insets (status and navigation bars) it has to keep clear of.
 */
package com.android.launcher3;

import android.graphics.Rect;

public interface Insettable {
    void setInsets(Rect insets);
}

/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.graphics.BitmapRenderer (host code, not rebuilt
 * here): draws into a new bitmap through a Renderer callback. Only the members the project names.
 */
package com.android.launcher3.graphics;

import android.graphics.Canvas;

public class BitmapRenderer {

    public interface Renderer {
        void draw(Canvas out);
    }
}

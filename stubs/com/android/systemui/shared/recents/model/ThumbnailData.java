/*
 * Stand-in for SystemUI shared's com.android.systemui.shared.recents.model.ThumbnailData (host
 * library, not rebuilt here): a recent task's snapshot. Only the type the project names.
 */
package com.android.systemui.shared.recents.model;

public class ThumbnailData {
}

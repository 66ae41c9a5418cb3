/*
 * Stand-in for SystemUI shared's com.android.systemui.shared.recents.model.RecentsTaskLoadPlan (host
 * library, not rebuilt here): the recent tasks loaded in one go. Only the type the project names.
 */
package com.android.systemui.shared.recents.model;

public class RecentsTaskLoadPlan {
}

/*
 * Stand-in for SystemUI shared's com.android.systemui.shared.recents.model.Task (host library, not
 * rebuilt here): one recent task. Only the type the project names.
 */
package com.android.systemui.shared.recents.model;

public class Task {
}

/*
 * Stand-in for SystemUI shared's com.android.systemui.shared.system.AssistDataReceiver (host library,
 * not rebuilt here): receives the assistant's data for the current screen. Only the type the project
 * names.
 */
package com.android.systemui.shared.system;

public abstract class AssistDataReceiver {
}

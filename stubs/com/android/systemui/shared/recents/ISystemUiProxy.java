/*
 * Stand-in for SystemUI shared's com.android.systemui.shared.recents.ISystemUiProxy (host library,
 * not rebuilt here): SystemUI's binder interface for the launcher. Only the type the project names.
 */
package com.android.systemui.shared.recents;

public interface ISystemUiProxy {
}

/*
 * Stand-in for AOSP Launcher3's ShortcutInfo (host program, not rebuilt here): an app or deep
 * shortcut placed on the desktop, dock or in a folder.
 */
package com.android.launcher3;

public class ShortcutInfo extends ItemInfo {

    // area: biometric
    /** The app this entry opens, flattened (ComponentName.flattenToShortString); set for drawer-folder entries. */
    public String componentName;
    /** Whether the entry belongs to a drawer folder or tab. */
    public boolean isDrawerFolder;
    public android.content.Intent intent;

    public ShortcutInfo() {
    }

    /** An entry that launches the given app. */
    public ShortcutInfo(AppInfo info) {
        intent = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER)
                .setComponent(info.componentName);
    }

    public android.content.ComponentName getTargetComponent() {
        return intent == null ? null : intent.getComponent();
    }
}

/*
 * Connects ProjektLauncher's intent callback to BitmapDrawableUtils. The launcher, item and
 * deep-shortcut flag are captured when the callback is built. When an intent arrives, all of them
 * go to handleIntent together with that intent.
 */
package app.gesture;

import android.content.Intent;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

import projekt.launcher.ProjektLauncher;

public final class LauncherIntentCallback implements ProjektLauncher.IntentCallback {
    private final BitmapDrawableUtils helper;
    private final Launcher launcher;
    private final ItemInfo itemInfo;
    private final boolean fromDeepShortcut;
    
    public LauncherIntentCallback(BitmapDrawableUtils helper, Launcher launcher, ItemInfo itemInfo, boolean fromDeepShortcut) {
        super();
        this.helper = helper;
        this.launcher = launcher;
        this.itemInfo = itemInfo;
        this.fromDeepShortcut = fromDeepShortcut;
    }
    
    @Override
    public final void onIntent(Intent data) {
        // The captured fields never change, so every intent delivered here is handled for the same
        // item and launcher.
        helper.handleIntent(launcher, itemInfo, fromDeepShortcut, data);
    }
}

/*
 * Captures the sheet and a package name at construction so that, when run, the sheet's
 * openPlayStore receives that fixed package name; nothing is looked up at run time.
 */
package common;

import projekt.launcher.views.AppInfoBottomSheet;

/**
 * The launch that the app info sheet's installer row asks for: the app's store page.
 */
public final class ComponentLaunchListener implements Runnable {
    private final AppInfoBottomSheet sheet;
    private final String packageName;

    public ComponentLaunchListener(AppInfoBottomSheet sheet, String packageName) {
        this.sheet = sheet;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        sheet.openPlayStore(packageName);
    }
}

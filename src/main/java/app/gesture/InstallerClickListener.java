/*
 * Click listener that keeps a launch intent and a package name fixed at creation and passes them
 * with the tapped view to AppInfoBottomSheet.launchComponent.
 */
package app.gesture;

import android.content.Intent;
import android.view.View;

import projekt.launcher.views.AppInfoBottomSheet;

/**
 * The "installed by" row of the app info sheet: opens the app's store page.
 */
public final class InstallerClickListener implements View.OnClickListener {
    private final AppInfoBottomSheet sheet;
    private final Intent launchIntent;
    private final String packageName;

    public InstallerClickListener(AppInfoBottomSheet sheet, Intent launchIntent, String packageName) {
        this.sheet = sheet;
        this.launchIntent = launchIntent;
        // Both values are captured when the row is set up, so showing another app needs a new
        // listener.
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        sheet.launchComponent(launchIntent, packageName, view);
    }
}

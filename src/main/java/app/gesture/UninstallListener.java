/*
 * Click listener built with a sheet and a package name; a click passes the name and the clicked
 * view to the sheet's uninstallPackage.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.views.AppInfoBottomSheet;

/**
 * Asks the system to uninstall the sheet's app.
 */
public final class UninstallListener implements View.OnClickListener {
    private final AppInfoBottomSheet sheet;
    private final String packageName;

    public UninstallListener(AppInfoBottomSheet sheet, String packageName) {
        this.sheet = sheet;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        sheet.uninstallPackage(packageName, view);
    }
}

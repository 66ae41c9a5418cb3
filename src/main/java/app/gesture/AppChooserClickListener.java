/*
 * Turns a picked dialog row into a home-screen shortcut. It builds a "custom_app" action intent
 * for the app's package and resolves the app's own icon resource. It then dismisses the dialog and
 * lets the chooser finish with intent, label and icon.
 */
package app.gesture;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import projekt.launcher.R;
import projekt.launcher.activities.ActionChooserActivity;
import projekt.launcher.activities.ActionHandlerActivity;

/**
 * The app picked for a "custom_app" shortcut: the shortcut opens that app's package through the
 * action handler, with the app's label and icon.
 */
public final class AppChooserClickListener implements DialogInterface.OnClickListener {
    private final ActionChooserActivity activity;
    private final AppListAdapter adapter;

    public AppChooserClickListener(ActionChooserActivity activity, AppListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked row, and the adapter lists items in that same order.
        LauncherActivityInfo info = adapter.items.get(which);
        String packageName = info.getComponentName().getPackageName();
        Intent intent = ActionHandlerActivity.intentHelper.buildActionIntent("custom_app", packageName);
        Intent.ShortcutIconResource icon;
        try {
            // A context of the picked package is needed because the icon id from ApplicationInfo
            // only means something inside that app's resources.
            Context appContext = activity.createPackageContext(packageName, 0);
            icon = Intent.ShortcutIconResource.fromContext(appContext, info.getApplicationInfo().icon);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            // If the package or its icon cannot be resolved, the shortcut uses the launcher's own
            // icon instead of failing.
            icon = Intent.ShortcutIconResource.fromContext(activity, R.mipmap.ic_launcher);
        }
        // The dialog is closed before the activity finishes, so it is not left attached to a
        // finishing window.
        dialog.dismiss();
        ActionChooserActivity.finishWithShortcut(activity, intent, info.getLabel().toString(), icon);
    }
}

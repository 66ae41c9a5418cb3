/*
 * Waits until a dialog is shown and then opens the launcher's app picker, passing along the stored
 * picker action, request code and flag together with the dialog that was shown.
 */
package app.gesture;

import android.content.DialogInterface;

import projekt.launcher.ProjektLauncher;

public final class LauncherDialogShowListener implements DialogInterface.OnShowListener {
    private final ProjektLauncher launcher;
    private final AppPickerDialog action;
    private final int requestCode;
    private final int flag;
    
    public LauncherDialogShowListener(ProjektLauncher ctx, AppPickerDialog action, int code, int flag) {
        super();
        launcher = ctx;
        this.action = action;
        requestCode = code;
        this.flag = flag;
    }
    
    @Override
    public final void onShow(DialogInterface dialog) {
        launcher.launchAppPicker(action, requestCode, flag, dialog);
    }
}

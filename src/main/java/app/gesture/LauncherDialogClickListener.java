/*
 * Dialog click callback that forwards each click to ProjektLauncher's onDialogClick.
 */
package app.gesture;

import android.content.DialogInterface;

import projekt.launcher.ProjektLauncher;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    private final ProjektLauncher launcher;

    public LauncherDialogClickListener(ProjektLauncher projektLauncher) {
        this.launcher = projektLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and clicked index are passed on untouched for the launcher to handle.
        this.launcher.onDialogClick(dialogInterface, i);
    }
}

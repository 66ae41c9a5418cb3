/*
 * Stateless singleton dialog click listener that hands the dialog and the clicked button index to
 * ProjektLauncher.handleDialogClick.
 */
package app.gesture;

import android.content.DialogInterface;

import projekt.launcher.ProjektLauncher;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    public static final DialogClickForwarder INSTANCE = new DialogClickForwarder();

    private DialogClickForwarder() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProjektLauncher.handleDialogClick(dialog, which);
    }
}

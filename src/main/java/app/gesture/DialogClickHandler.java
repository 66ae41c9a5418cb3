package app.gesture;

import android.content.DialogInterface;

import projekt.launcher.ProjektLauncher;

/**
 * Dialog click listener that forwards the click to the captured {@link ProjektLauncher}.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {

    /**
     * Captured strongly, so the launcher stays reachable while the dialog holds this listener.
     */
    private final ProjektLauncher launcher;

    public DialogClickHandler(ProjektLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        launcher.onDialogClick(dialog, which);
    }
}

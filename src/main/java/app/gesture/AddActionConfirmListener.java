/*
 * Forwards the dialog's positive-button click to CustomizationFragment.onAddActionConfirmed. The
 * dialog and the button id are passed unchanged.
 */
package app.gesture;

import android.content.DialogInterface;

/**
 * OK in the add-action dialog: adds the chosen action to the home-screen menu.
 */
public final class AddActionConfirmListener implements DialogInterface.OnClickListener {
    private final CustomizationFragment fragment;

    public AddActionConfirmListener(CustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onAddActionConfirmed(dialog, which);
    }
}

package app.gesture;

import android.content.DialogInterface;

/**
 * Forwards dialog clicks, together with the stored action, to the fragment.
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    private final IconographyFragment fragment;
    private final DialogAction action;

    public ActionDialogClickListener(IconographyFragment iconographyFragment, DialogAction dialogAction) {
        this.fragment = iconographyFragment;
        this.action = dialogAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.handleDialogClick(this.action, dialogInterface, i);
    }
}

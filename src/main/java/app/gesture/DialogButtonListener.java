/*
 * Handles a color-picker dialog button: a pending change is applied and the views are refreshed,
 * otherwise the dialog is cancelled.
 */
package app.gesture;

public class DialogButtonListener implements DialogClickListener {

    public final ColorPicker dialog;

    public DialogButtonListener(ColorPicker dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(Dialog2 dialog, DialogButton which) {
        if (ColorPicker.isPending(this.dialog)) {
            // The picker's current color goes onto the negative button before the pending flag is
            // cleared.
            dialog.setButton(DialogButton.NEGATIVE, this.dialog.getPickerState().color);
            ColorPicker.setPending(this.dialog, false);
            // sub_index is reset only while a pendingAction exists.
            if (this.dialog.pendingAction != null) {
                this.dialog.arguments.putInt("sub_index", -1);
            }
            this.dialog.updateViews();
        } else {
            dialog.cancel();
        }
    }
}

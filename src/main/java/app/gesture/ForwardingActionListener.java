/*
 * Routes a dialog action to ColorPicker's static handler with the stored picker and the dialog,
 * ignoring which button was pressed.
 */
package app.gesture;

public class ForwardingActionListener implements DialogActionListener {
    public final ColorPicker colorPicker;

    public ForwardingActionListener(ColorPicker colorPicker) {
        this.colorPicker = colorPicker;
    }

    @Override
    public void onAction(Dialog2 dialog, DialogButton button) {
        ColorPicker.onDialogAction(colorPicker, dialog);
    }
}

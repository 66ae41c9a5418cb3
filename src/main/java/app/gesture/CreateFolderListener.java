/*
 * The text field is stored so its contents are read when OK is pressed, not when the dialog is
 * built. createFolder receives the field, the dialog and the button id together.
 */
package app.gesture;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OK of the new-folder dialog: creates a drawer folder named by the text field.
 */
public final class CreateFolderListener implements DialogInterface.OnClickListener {
    private final ItemOrderManager fragment;
    private final EditText editText;

    public CreateFolderListener(ItemOrderManager fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.createFolder(editText, dialog, which);
    }
}

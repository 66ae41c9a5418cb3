/*
 * Ties an AlertDialog's positive button to the edited text. Only afterTextChanged acts: it checks
 * the whole Editable and looks the button up on the dialog again on every edit.
 */
package app.gesture;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Enables the positive action button only while the text is not empty.
 */
public class InputEnableWatcher implements TextWatcher {
    public final AlertDialog dialog;

    public InputEnableWatcher(final DrawerTabsFragment owner, final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // TextUtils.isEmpty is true for null or zero-length text, so a single space still counts
        // as input and enables the button.
        final boolean disabled = TextUtils.isEmpty(editable);
        // AlertDialog creates its buttons when it is shown, so edits must only arrive after
        // show().
        final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(!disabled);
    }
}

/*
 * Keeps an alert dialog's positive button enabled only while the watched text is non-empty,
 * rechecking after each edit; the other two TextWatcher callbacks do nothing. The button is looked
 * up from the dialog on every call rather than stored.
 */
package app.gesture;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class ButtonEnableTextWatcher implements TextWatcher {

  public final AlertDialog dialog;

  public ButtonEnableTextWatcher(ItemOrderManager gridFragment, AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    // no-op
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // no-op
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // if text is empty, disable the positive button
    Button button;
    boolean enabled;
    // TextUtils.isEmpty treats both null and zero-length text as empty, so clearing the field
    // disables the button.
    if (TextUtils.isEmpty(editable)) {
      button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      enabled = false;
    } else {
      button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      enabled = true;
    }
    button.setEnabled(enabled);
  }
}

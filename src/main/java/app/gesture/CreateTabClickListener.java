/*
 * Turns a dialog button click into a tab-creation request on the drawer tabs fragment, carrying
 * the text field captured at construction.
 */
package app.gesture;

import android.content.DialogInterface;
import android.widget.EditText;

public final class CreateTabClickListener implements DialogInterface.OnClickListener {

  private final DrawerTabsFragment dialogHandler;
  private final EditText editText;

  public CreateTabClickListener(final DrawerTabsFragment dialogHandler,
      final EditText editText) {
    this.dialogHandler = dialogHandler;
    this.editText = editText;
  }

  @Override
  public final void onClick(final DialogInterface di, final int which) {
    // The button index is forwarded as received, so createTab decides how each button is treated.
    this.dialogHandler.createTab(this.editText, di, which);
  }
}

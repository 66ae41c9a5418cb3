/*
 * Click listener that hands every clicked view to the item order manager's folder-creation
 * handler.
 */
package app.gesture;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
   private final ItemOrderManager manager;

   public ClickForwarder(ItemOrderManager manager) {
      this.manager = manager;
   }

   public final void onClick(View view) {
      this.manager.onCreateFolderClicked(view);
   }
}

/*
 * Minimal popup-list contract: show it, dismiss it, ask whether it is showing, and get its
 * ListView.
 */
package app.gesture;

import android.widget.ListView;

public interface ListPopup {
   void dismiss();

   ListView getListView();

   boolean isShowing();

   void show();
}

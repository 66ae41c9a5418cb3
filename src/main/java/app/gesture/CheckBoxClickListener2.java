/*
 * Turns a click on any view into a call to CheckBoxHandler.handleClick, passing the CheckBox and
 * AppInfo2 captured at construction along with the clicked view.
 */
package app.gesture;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener2 implements View.OnClickListener {
   private final CheckBoxHandler handler;
   private final CheckBox checkBox;
   private final AppInfo2 appInfo;

   public CheckBoxClickListener2(CheckBoxHandler handler, CheckBox checkBox, AppInfo2 appInfo) {
      super();
      this.handler = handler;
      this.checkBox = checkBox;
      this.appInfo = appInfo;
   }

   @Override
   public final void onClick(final View view) {
      this.handler.handleClick(this.checkBox, this.appInfo, view);
   }
}

/*
 * Turns a click into a home item selection for the toolbar's window callback. The item is built
 * once in the constructor with id android.R.id.home and the toolbar's title as it is at that
 * moment, so later title changes are not carried into it.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;

/** Forwards a click to the window callback as selection of the home menu item. */
public class HomeMenuClickListener implements View.OnClickListener {
    public final ToolbarWidgetWrapper toolbarHolder;
    public final ActionMenuItem homeMenuItem;

    public HomeMenuClickListener(ToolbarWidgetWrapper holder) {
        toolbarHolder = holder;
        homeMenuItem = new ActionMenuItem(toolbarHolder.mToolbar.getContext(), 0, android.R.id.home, 0, 0, toolbarHolder.mTitle);
    }

    @Override
    public void onClick(View view) {
        ToolbarWidgetWrapper holder = toolbarHolder;
        Window.Callback windowCallback = holder.mWindowCallback;
        // Nothing is sent until a callback is set and the toolbar's menu has been prepared.
        if (windowCallback != null && holder.mMenuPrepared) {
            windowCallback.onMenuItemSelected(0, homeMenuItem);
        }
    }
}

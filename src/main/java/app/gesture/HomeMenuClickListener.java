package app.gesture;

import android.view.View;
import android.view.Window;

/** Forwards a click to the window callback as selection of the home menu item. */
public class HomeMenuClickListener implements View.OnClickListener {
    public final ContentView toolbarHolder;
    public final MenuItemImpl homeMenuItem;

    public HomeMenuClickListener(ContentView holder) {
        toolbarHolder = holder;
        // Built once with id android.R.id.home and reused on every click.
        homeMenuItem = new MenuItemImpl(toolbarHolder.view.getContext(), 0, android.R.id.home, 0, 0, toolbarHolder.menuInfo);
    }

    @Override
    public void onClick(View view) {
        ContentView holder = toolbarHolder;
        Window.Callback windowCallback = holder.windowCallback;
        // No selection is sent without a window callback or while the menu is disabled.
        if (windowCallback != null && holder.menuEnabled) {
            windowCallback.onMenuItemSelected(0, homeMenuItem);
        }
    }
}

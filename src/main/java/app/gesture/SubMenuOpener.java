/*
 * Closes the open menu if there is one. Then, if the item is enabled and has a submenu, it reports
 * the item to the listener.
 */
package app.gesture;

import android.view.MenuItem;

public class SubMenuOpener implements Runnable {
    public final OverflowPresenter presenter;
    public final MenuBuilder menuBuilder;
    public final MenuItem menuItem;
    public final MenuItemListener listener;

    public SubMenuOpener(OverflowPresenter presenter, MenuBuilder menuBuilder, MenuItem menuItem, MenuItemListener listener) {
        this.presenter = presenter;
        this.menuBuilder = menuBuilder;
        this.menuItem = menuItem;
        this.listener = listener;
    }

    @Override
    public void run() {
        // When menuBuilder is null, the close step is skipped, but the item check below still
        // runs.
        if (menuBuilder != null) {
            // suppressScroll is raised only for the duration of close(false), so host code that
            // reacts to the close sees it set, and it is cleared immediately afterward.
            presenter.host.suppressScroll = true;
            menuBuilder.menu.close(false);
            presenter.host.suppressScroll = false;
        }
        if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
            listener.onMenuItemSelected(menuItem, 4);
        }
    }
}

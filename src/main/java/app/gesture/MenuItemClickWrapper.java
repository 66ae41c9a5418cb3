package app.gesture;

import android.view.MenuItem;

/**
 * Converts the clicked menu item through the wrapper before handing it to the wrapped listener.
 */
public class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {
    public final AbstractMenuWrapper converter;
    public final MenuItem.OnMenuItemClickListener listener;

    public MenuItemClickWrapper(AbstractMenuWrapper converter, MenuItem.OnMenuItemClickListener listener) {
        this.converter = converter;
        this.listener = listener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The listener's boolean is returned as is, so whether the click counts as consumed is
        // decided by the listener.
        return this.listener.onMenuItemClick(this.converter.getMenuItem(menuItem));
    }
}

/*
 * Wraps an action-expand listener so that the item passed to each callback is first converted by
 * the menu wrapper.
 */
package app.gesture;

import android.view.MenuItem;

public class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {

    /**
     * Maps the item the framework hands in to the item the wrapped listener expects.
     */
    public final AbstractMenuWrapper converter;

    public final MenuItem.OnActionExpandListener listener;

    public ExpandListenerWrapper(AbstractMenuWrapper converter, MenuItem.OnActionExpandListener listener) {
        this.converter = converter;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // The wrapped listener's result is returned unchanged, so it still decides whether the
        // collapse goes ahead.
        return this.listener.onMenuItemActionCollapse(this.converter.getMenuItem(item));
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return this.listener.onMenuItemActionExpand(this.converter.getMenuItem(item));
    }
}

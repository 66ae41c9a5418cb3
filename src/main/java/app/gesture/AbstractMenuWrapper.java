/*
 * Adapts support-library menu items to platform MenuItem objects by caching one MenuItemWrapperICS
 * per SupportMenuItem in a lazily created ArrayMap, so repeated lookups return the same wrapper.
 * Items of any other type, and every SubMenu, pass through unchanged.
 */
package app.gesture;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Map;

public abstract class AbstractMenuWrapper {
    public final Context context;

    public Map<SupportMenuItem, MenuItem> menuItems;
    public Map<Object, SubMenu> subMenus;

    public AbstractMenuWrapper(final Context context) {
        this.context = context;
    }

    public final MenuItem getMenuItem(final MenuItem item) {
        if (item instanceof SupportMenuItem) {
            final SupportMenuItem supportItem = (SupportMenuItem)item;
            // The map is created on first use, so menuItems stays null until a SupportMenuItem is
            // seen.
            if (this.menuItems == null) {
                this.menuItems = new ArrayMap<>();
            }
            MenuItem compatItem = this.menuItems.get(item);
            // On a cache miss the item is wrapped with this wrapper's context and stored, so later
            // calls for the same item reuse that wrapper.
            if (compatItem == null) {
                compatItem = new MenuItemWrapperICS(this.context, supportItem);
                this.menuItems.put(supportItem, compatItem);
            }
            return compatItem;
        }
        return item;
    }

    public final SubMenu getSubMenu(final SubMenu subMenu) {
        return subMenu;
    }
}

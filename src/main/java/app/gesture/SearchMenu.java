/*
 * Menu subtype that adds no members of its own.
 */
package app.gesture;

import android.view.Menu;

public interface SearchMenu extends Menu {
}

/*
 * Contract for a component that attaches to a context for a shortcut item, checks items and
 * actions for compatibility and matches, toggles enabled and visible state, and reports changes
 * through a nested Listener that can also test items.
 */
package app.gesture;

import android.content.Context;

public interface ShortcutCallbacks {

    public interface Listener {
        void onChanged(ItemInfo2 shortcut, boolean isReverted);

        boolean test(ItemInfo2 shortcut);
    }

    void attachTo(Context activity, ItemInfo2 shortcut);

    boolean isActive();

    boolean isCompatible(ItemInfo2 shortcut, ItemAction action);

    boolean matches(ItemInfo2 shortcut, ItemAction action);

    void setEnabled(ItemInfo2 shortcutInfo, boolean enabled);

    void setListener(Listener listener);

    void setVisible(boolean visible);

    boolean accepts(ModelItem value);
}

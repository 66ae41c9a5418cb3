/*
 * On any action, removes the entry stored under this key from the AnimationInput and ignores the
 * handle it is given.
 */
package app.gesture;

public class KeyedClickAction implements ValueListener {
    public final AnimationInput store;
    public final String key;

    public KeyedClickAction(AnimationInput store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public void onAction(AnimationHandle handle) {
        store.remove(key);
    }
}

/*
 * Defers a bind: when run, passes the stored host and item to the static BindableItem.bind method.
 */
package app.gesture;

public final class ItemBindRunnable implements Runnable {

    private final ItemHost owner;
    private final BindableItem item;

    public ItemBindRunnable(ItemHost owner, BindableItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        BindableItem.bind(owner, item);
    }
}

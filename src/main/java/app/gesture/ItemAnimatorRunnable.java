/*
 * Defers binding a view holder at a fixed position until the owner's RecyclerView is idle. run()
 * checks whether the item animator or any of the owner's animations is still going. When none is,
 * it binds through the owner's adapter; otherwise it reposts itself to the RecyclerView so the
 * check repeats.
 */
package app.gesture;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAnimatorRunnable implements Runnable {

    public final AdapterOwner owner;
    public final ViewHolderRef holder;
    public final int position;

    public ItemAnimatorRunnable(AdapterOwner owner, ViewHolderRef holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        // A missing or detached RecyclerView, a recycled holder or a holder no longer in the
        // adapter stops the retries without binding.
        if (owner.recyclerView == null || !owner.recyclerView.isAttachedToWindow() || holder.recycled
                || holder.viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
        } else {

            // Only go on once neither the item animator nor any of the owner's
            // animations is running.
            boolean ready = false;
            RecyclerView.ItemAnimator itemAnimator = owner.recyclerView.getItemAnimator();
            if (itemAnimator == null || !itemAnimator.isRunning()) {
                ready = true;
                int size = owner.animations.size();
                for (int i = 0; i < size; i++) {
                    if (!owner.animations.get(i).ended) {
                        ready = false;
                        break;
                    }
                }
            }

            if (ready) {
                // Binds the position captured at construction, not the holder's current adapter
                // position.
                owner.adapter.bindHolder(holder.viewHolder, position);
            } else {
                // Try again on the next frame
                owner.recyclerView.post(this);
            }
        }
    }
}

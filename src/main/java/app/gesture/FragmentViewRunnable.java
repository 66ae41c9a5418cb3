/*
 * Runnable that works on the fragment and host held by a FragmentAnimationListener, and does
 * nothing if the fragment's first call returns null.
 */
package app.gesture;

import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentViewRunnable implements Runnable {

    public final FragmentAnimationListener holder;

    public FragmentViewRunnable(FragmentAnimationListener
                                        holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        if (this.holder.fragment.a5anvHNtxY7Zs1SC64HnQe8nr() != null) {
            // Clears the fragment's view reference before the host animates it.
            this.holder.fragment.lKfzzMel48((View) null);
            FragmentAnimationListener animationListener = this.holder;
            Fragment fragment = animationListener.fragment;
            // The two zeros and false are passed through unchanged.
            animationListener.host.animate(fragment,
                    fragment.D6cXZ6mvVcw4(), 0, 0, false);
        }
    }
}

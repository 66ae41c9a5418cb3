/*
 * Holds one fragment operation's container id, fragment, four animation resource ids and two
 * lifecycle states; the no-argument constructor leaves everything zero or null.
 */
package app.gesture;

import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.Fragment;

public final class FragmentOp {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int containerId;
    public Fragment fragment;
    public Lifecycle.State state;
    public Lifecycle.State maxState;

    public FragmentOp() {
    }

    public FragmentOp(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        // Both the state and its cap start at RESUMED.
        this.state = Lifecycle.State.RESUMED;
        this.maxState = Lifecycle.State.RESUMED;
    }
}

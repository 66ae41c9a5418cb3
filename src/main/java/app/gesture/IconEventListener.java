/*
 * Declares callbacks for an icon being created, deleted, updated or moved, each of which is passed
 * a Transition.
 */
package app.gesture;

import androidx.transition.Transition;

public interface IconEventListener {
    void onIconCreated(Transition item);
    void onIconDeleted(Transition item);
    void onIconUpdated(Transition item);
    void onIconMoved(Transition item);
}

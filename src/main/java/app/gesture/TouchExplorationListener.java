/*
 * Forwards touch-exploration state changes from the accessibility manager to the controller of its
 * owner, which is cast to TouchExplorationController.OwnerImpl. Equality and hash code follow the
 * owner, so a new listener built for an equal owner matches one registered earlier.
 */
package app.gesture;

import android.view.accessibility.AccessibilityManager;

public class TouchExplorationListener implements
        AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationOwner owner;

    public TouchExplorationListener(TouchExplorationOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        final Class<?> classObjOther = o.getClass();
        // The exact class comparison means subclass instances never count as equal.
        return TouchExplorationListener.class == classObjOther
                && this.owner.equals(((TouchExplorationListener) o).owner);
    }

    @Override
    public int hashCode() {
        return this.owner.hashCode();
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        TouchExplorationController.dispatchTouchExplorationState(((TouchExplorationController.OwnerImpl) owner).controller,
                enabled);
    }
}

/*
 * A deferred action that clears the view's pending state and then has it recompute its drawable
 * state.
 */
package app.gesture;

public class ClearDrawableRunnable implements Runnable {

    public final StyledView view;

    public ClearDrawableRunnable(StyledView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.pendingState = null;
        this.view.drawableStateChanged();
    }
}

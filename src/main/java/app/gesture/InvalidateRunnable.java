/*
 * Runnable that marks a ProgressDrawable as running and then invalidates it so it is redrawn.
 */
package app.gesture;

public class InvalidateRunnable implements Runnable {
    public final ProgressDrawable drawable;

    public InvalidateRunnable(ProgressDrawable drawable)
    {
        this.drawable = drawable;
    }

    @Override
    public void run()
    {
        drawable.setRunning(true);
        drawable.invalidateSelf();
    }
}

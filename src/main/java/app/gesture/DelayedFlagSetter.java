/*
 * Runnable that takes a DotPageIndicatorView and a boolean at construction and passes both to
 * ViewUpdater.updateVisibility when run, so the call can be deferred.
 */
package app.gesture;

public final class DelayedFlagSetter implements Runnable {
    private final boolean toggled;
    private final DotPageIndicatorView owner;


    public DelayedFlagSetter(DotPageIndicatorView dotPageIndicatorView, boolean z) {
        this.owner = dotPageIndicatorView;
        this.toggled = z;
    }

    @Override
    public final void run() {
        ViewUpdater.updateVisibility(this.owner, this.toggled);
    }
}

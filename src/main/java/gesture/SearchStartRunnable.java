/*
 * Captures the drawer search bar and a view so that handleClick can be called later, when posted,
 * with the same view a real tap would pass.
 */
package gesture;

import android.view.View;

import projekt.launcher.views.qsb.AllAppsQsbLayout;

/**
 * Starts the drawer search as if the bar had been tapped, once the current event is done.
 */
public class SearchStartRunnable implements Runnable {
    private final AllAppsQsbLayout qsb;
    private final View view;

    public SearchStartRunnable(AllAppsQsbLayout qsb, View view) {
        this.qsb = qsb;
        this.view = view;
    }

    @Override
    public void run() {
        qsb.handleClick(view);
    }
}

/*
 * Runnable that refreshes a PredictionRowView when it is run, so the refresh can be posted or
 * deferred.
 */
package app.gesture;

import com.google.android.apps.nexuslauncher.allapps.PredictionRowView;

public final class PredictionRowRunnable implements Runnable {

    private final PredictionRowView predictionRow;

    public PredictionRowRunnable(PredictionRowView predictionRowView) {
        this.predictionRow = predictionRowView;
    }

    @Override
    public final void run() {
        this.predictionRow.refresh();
    }
}

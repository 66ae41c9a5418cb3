/*
 * Click listener that passes the clicked view to AppInfoBottomSheet.copySummary.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.views.AppInfoBottomSheet;

/**
 * Copies the version shown in the app info sheet's version row.
 */
public final class VersionInfoListener implements View.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every row, and the private constructor
     * keeps it the only instance.
     */
    public static final VersionInfoListener INSTANCE = new VersionInfoListener();

    private VersionInfoListener() {
    }

    @Override
    public void onClick(View view) {
        AppInfoBottomSheet.copySummary(view);
    }
}

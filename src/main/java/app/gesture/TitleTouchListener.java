/*
 * Touch listener for the backup title field that passes every touch to the activity's
 * onTitleTouch, whose result says whether the event was consumed.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

import projekt.launcher.activities.backupreset.BackupActivity;

/**
 * Touches on the backup title field; the activity shows the cursor again.
 */
public final class TitleTouchListener implements View.OnTouchListener {
    private final BackupActivity activity;

    public TitleTouchListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return activity.onTitleTouch(view, event);
    }
}

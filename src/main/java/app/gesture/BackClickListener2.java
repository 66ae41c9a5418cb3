/*
 * Click listener that forwards the toolbar back tap, with its view, to
 * RestoreActivity.onBackClick.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.RestoreActivity;

/**
 * Back arrow in the restore screen's toolbar.
 */
public final class BackClickListener2 implements View.OnClickListener {
    private final RestoreActivity activity;

    public BackClickListener2(RestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackClick(view);
    }
}

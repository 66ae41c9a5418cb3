/*
 * Sets the backup-reset activity's shade to its dim alpha once an animation finishes.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import projekt.launcher.activities.backupreset.BackupResetActivity;

public class BackupResetFadeListener extends AnimatorListenerAdapter {
    public final BackupResetActivity activity;

    public BackupResetFadeListener(BackupResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // dimAlpha is read at the moment the animation ends, so a change made to it while running
        // is what gets applied.
        activity.shade.setAlpha(activity.dimAlpha);
    }
}

/*
 * Holds a bitmap and a restore activity so that, when run later, it passes both to the backup
 * loading task's static setPreview.
 */
package app.gesture;

import android.graphics.Bitmap;

import projekt.launcher.activities.backupreset.RestoreActivity;

public final class BitmapRestoreTask implements Runnable {
    private final Bitmap bitmap;
    private final RestoreActivity activity;

    public BitmapRestoreTask(Bitmap bitmap, RestoreActivity activity) {
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RestoreActivity.LoadBackupTask.setPreview(this.bitmap, this.activity);
    }
}

/*
 * A one-shot layout listener that captures the launcher root view for the backup screen. It waits
 * until the root view has a real size, then unregisters itself. Next it draws the view into a new
 * bitmap stored on the activity and shows that bitmap in the preview image. Finally it drops the
 * wallpaper image.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherRootView;

import projekt.launcher.activities.backupreset.BackupActivity;
import projekt.launcher.views.OffsetImageView;

/**
 * Takes the backup preview once the launcher's root view has been laid out: the root view, with the
 * wallpaper shown behind it, is drawn into the activity's preview bitmap.
 */
public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final BackupActivity activity;
    private final ViewTreeObserver observer;
    private final Launcher launcher;
    private final LauncherRootView rootView;
    private final ImageView previewImage;
    private final OffsetImageView wallpaper;

    public PreviewLayoutListener(BackupActivity activity, ViewTreeObserver observer, Launcher launcher,
                                 LauncherRootView rootView, ImageView previewImage, OffsetImageView wallpaper) {
        this.activity = activity;
        this.observer = observer;
        this.launcher = launcher;
        this.rootView = rootView;
        this.previewImage = previewImage;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onGlobalLayout() {
        int width = rootView.getWidth();
        int height = rootView.getHeight();
        // A layout pass can come before measurement, and a zero size would make createBitmap
        // throw. Returning early keeps the listener registered, so it tries again on a later pass.
        if (width <= 0 || height <= 0) {
            return;
        }
        (observer.isAlive() ? observer : rootView.getViewTreeObserver()).removeOnGlobalLayoutListener(this);
        // The screenshot flag is raised only around the draw call and is lowered right after it.
        launcher.setIsTakingScreenshot(true);
        activity.previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        rootView.draw(new Canvas(activity.previewBitmap));
        previewImage.setImageBitmap(activity.previewBitmap);
        launcher.setIsTakingScreenshot(false);
        // Released once the capture is held in the bitmap.
        wallpaper.setImageBitmap(null);
    }
}

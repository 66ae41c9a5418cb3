/*
 * Runnable that captures a recents task, its thumbnail data and a drawable at construction. When
 * run, it passes all three to BackgroundTaskLoader.deliverTaskData, so the delivery happens on
 * whichever thread runs it.
 */
package app.gesture;

import android.graphics.drawable.Drawable;

import com.android.systemui.shared.recents.model.BackgroundTaskLoader;
import com.android.systemui.shared.recents.model.Task;
import com.android.systemui.shared.recents.model.ThumbnailData;

public final class ThumbnailLoadTask implements Runnable {
    private final Task task;
    private final ThumbnailData thumbnailData;
    private final Drawable drawable;

    public ThumbnailLoadTask(Task task, ThumbnailData thumbnailData, Drawable drawable) {
        this.task = task;
        this.thumbnailData = thumbnailData;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        BackgroundTaskLoader.deliverTaskData(this.task, this.thumbnailData, this.drawable);
    }
}

/*
 * Passes idle-state changes from the background task loader to the high-resolution thumbnail
 * loader, so the thumbnail loader always knows whether the task load queue is idle.
 */
package app.gesture;

import com.android.systemui.shared.recents.model.BackgroundTaskLoader;
import com.android.systemui.shared.recents.model.HighResThumbnailLoader;

public final class ThumbnailIdleListener implements BackgroundTaskLoader.OnIdleChangedListener {
    private final HighResThumbnailLoader thumbnailLoader;
    
    public ThumbnailIdleListener(HighResThumbnailLoader loader) {
        super();
        thumbnailLoader = loader;
    }
    
    @Override
    public final void onIdleChanged(boolean idle) {
        thumbnailLoader.setTaskLoadQueueIdle(idle);
    }
}

/*
 * A callback through which a preview is redrawn for the given position.
 */
package app.gesture;

/**
 * A settings screen with a preview that a RefreshRunnable brings up to date.
 */
public interface PreviewHost {
    void updatePreview(int position);
}

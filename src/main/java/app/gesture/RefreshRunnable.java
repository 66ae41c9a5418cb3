/*
 * Runnable that asks its PreviewHost to update the preview, passing 0.
 */
package app.gesture;

public class RefreshRunnable implements Runnable {
    public final PreviewHost fragment;

    public RefreshRunnable(PreviewHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.updatePreview(0);
    }
}

/*
 * Runnable that passes the edit bottom sheet captured at construction to
 * BitmapDrawableUtils.refreshSheet each time it runs.
 */
package app.gesture;

import projekt.launcher.views.EditBottomSheet;

public final class EditSheetRunnable implements Runnable {
    private final EditBottomSheet sheet;

    public EditSheetRunnable(EditBottomSheet editBottomSheet) {
        this.sheet = editBottomSheet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BitmapDrawableUtils.refreshSheet(this.sheet);
    }
}

/*
 * Forwards the search view's close event to the icon chooser activity and returns its answer.
 */
package app.gesture;

import androidx.appcompat.widget.SearchView;

import projekt.launcher.activities.ChooseIconActivity;

public final class ChooseIconSearchListener implements SearchView.OnCloseListener {
    private final ChooseIconActivity activity;

    public ChooseIconSearchListener(ChooseIconActivity chooseIconActivity) {
        this.activity = chooseIconActivity;
    }

    @Override // androidx.appcompat.widget.SearchView.OnCloseListener
    public final boolean onClose() {
        // A true result tells SearchView that the close was handled and skips its default clearing
        // behaviour.
        return this.activity.closeSearch();
    }
}

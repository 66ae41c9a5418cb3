/*
 * Passes the clicked view to CustomizationFragment.showAddActionDialog; the dialog and its choices
 * are handled there.
 */
package app.gesture;

import android.view.View;

/**
 * The add button of the home-screen menu customisation: asks which action to add.
 */
public final class CreateButtonListener implements View.OnClickListener {
    private final CustomizationFragment fragment;

    public CreateButtonListener(CustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showAddActionDialog(view);
    }
}

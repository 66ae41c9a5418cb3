/*
 * Keeps CustomizationFragment.pendingAction in step with the spinner's current row, so the
 * dialog's OK handler can read the choice afterwards.
 */
package app.gesture;

import android.view.View;
import android.widget.AdapterView;

/**
 * The action list of the add-action dialog: remembers the action chosen so far.
 */
public final class ActionSelectedListener implements AdapterView.OnItemSelectedListener {
    private final CustomizationFragment fragment;

    public ActionSelectedListener(CustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes availableActions directly. This only works because
        // ActionsAdapter lists that same array in the same order.
        fragment.pendingAction = fragment.availableActions[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clears the choice so an action from an earlier selection is not left behind.
        fragment.pendingAction = null;
    }
}

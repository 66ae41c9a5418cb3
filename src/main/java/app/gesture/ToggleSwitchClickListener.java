/*
 * Click listener holding one switch; each click passes that switch and the clicked view to
 * EditBottomSheet.toggleSwitch.
 */
package app.gesture;

import android.view.View;
import android.widget.Switch;

import projekt.launcher.views.EditBottomSheet;

/**
 * Lets a tap anywhere on a row flip the row's switch.
 */
public final class ToggleSwitchClickListener implements View.OnClickListener {
    private final Switch widget;

    public ToggleSwitchClickListener(Switch widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        EditBottomSheet.toggleSwitch(widget, view);
    }
}

/*
 * A stateless long-click handler shared through the single instance field. It passes the view to
 * OptionsPopupView.startSystemSettings and returns true, so the long press counts as consumed.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

public final class SettingsLongClickListener implements View.OnLongClickListener {
    public static final SettingsLongClickListener instance = new SettingsLongClickListener();

    private SettingsLongClickListener() {}

    @Override
    public final boolean onLongClick(View view) {
        OptionsPopupView.startSystemSettings(view);
        return true;
    }
}

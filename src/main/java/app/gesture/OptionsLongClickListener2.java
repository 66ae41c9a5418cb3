/*
 * Shared stateless long-click listener that opens the launcher options popup for the pressed view
 * and returns true to consume the press.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

public final class OptionsLongClickListener2 implements View.OnLongClickListener {
    public static final OptionsLongClickListener2 INSTANCE = new OptionsLongClickListener2();

    private OptionsLongClickListener2() {
    }

    @Override
    public final boolean onLongClick(View view) {
        OptionsPopupView.showOptions(view);
        return true;
    }
}

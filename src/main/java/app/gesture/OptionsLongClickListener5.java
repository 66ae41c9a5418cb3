/*
 * Shared stateless long-click listener that opens the options popup anchored to the pressed view.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

public final class OptionsLongClickListener5 implements View.OnLongClickListener {

    public static final OptionsLongClickListener5 INSTANCE = new OptionsLongClickListener5();

    private OptionsLongClickListener5() {
    }

    @Override
    public final boolean onLongClick(View view) {
        OptionsPopupView.showOptions(view);
        // Always returns true, so the long press counts as handled.
        return true;
    }
}

package app.gesture;

import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

/** Long-click hands the view to the options popup and consumes the event. */
public final class OptionsLongClickListener implements View.OnLongClickListener {
    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final OptionsLongClickListener INSTANCE = new OptionsLongClickListener();

    private OptionsLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        OptionsPopupView.onViewLongClicked(view);
        // True consumes the long press.
        return true;
    }
}

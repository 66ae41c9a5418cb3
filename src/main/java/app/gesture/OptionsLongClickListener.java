package app.gesture;

import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

/**
 * One stateless shared instance. Every long click is consumed after the view goes to the options
 * popup. Long-click hands the view to the options popup and consumes the event.
 */
public final class OptionsLongClickListener implements View.OnLongClickListener {
    /**
     * Holds no state, so one shared instance serves every view.
     */
    public static final OptionsLongClickListener INSTANCE = new OptionsLongClickListener();

    private OptionsLongClickListener() {}

    @Override
    public final boolean onLongClick(View view) {
        OptionsPopupView.onViewLongClicked(view);
        // Returning true consumes the long press.
        return true;
    }
}

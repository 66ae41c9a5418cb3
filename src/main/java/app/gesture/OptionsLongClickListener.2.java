package app.gesture;

import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

/**
 * One stateless shared instance. Every long click is consumed after the view goes to the options
 * popup.
 */
public final class OptionsLongClickListener implements View.OnLongClickListener {
    public static final OptionsLongClickListener INSTANCE = new OptionsLongClickListener();

    private OptionsLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        OptionsPopupView.handleLongClick(view);
        return true;
    }
}

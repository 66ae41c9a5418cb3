/*
 * A stateless long-click handler shared through the single instance field, since the constructor
 * is private. It passes the view to OptionsPopupView.handleOptionClick and returns true, so the
 * long press counts as consumed.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

public final class OptionsLongClickListener4 implements View.OnLongClickListener {
    public static final OptionsLongClickListener4 instance = new OptionsLongClickListener4();

    private OptionsLongClickListener4() {}

    @Override
    public final boolean onLongClick(View view) {
        OptionsPopupView.handleOptionClick(view);
        return true;
    }
}

package projekt.launcher.views.smartspace;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import java.util.Date;
import java.util.Locale;

/**
 * The smartspace's date: shows today's date (weekday, month and day in the locale's order) while it
 * is visible.
 */
public class IcuDateTextView extends DoubleShadowTextView {

    public IcuDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEMMMMd");
            setText(DateFormat.format(pattern, new Date()));
        }
    }
}

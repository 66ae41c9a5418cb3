/*
 * Click listener holding a smartspace view and a context; each click calls the view's openCalendar
 * with that context and the clicked view.
 */
package app.gesture;

import android.content.Context;
import android.view.View;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * A tap on the smartspace text or clock opens the chosen calendar app.
 */
public final class WeatherClickListener implements View.OnClickListener {
    private final SmartspaceView view;
    private final Context context;

    public WeatherClickListener(SmartspaceView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        view.openCalendar(context, v);
    }
}

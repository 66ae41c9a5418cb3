/*
 * Runnable that asks a smartspace view to load weather for one calendar item, so the load can be
 * posted to run later.
 */
package app.gesture;

import projekt.launcher.views.smartspace.SmartspaceView;

public final class WeatherLoadTask implements Runnable {
    private final SmartspaceView view;
    private final CalendarEventProvider item;

    public WeatherLoadTask(SmartspaceView smartspaceView, CalendarEventProvider smartspaceItem) {
        this.view = smartspaceView;
        this.item = smartspaceItem;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // The view and item are the ones captured at construction, not read again when the task
        // runs.
        this.view.loadWeatherFor(this.item);
    }
}

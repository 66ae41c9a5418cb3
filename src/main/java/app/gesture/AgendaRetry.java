/*
 * Restarts loading for a smartspace view. Each run builds a fresh WeatherLoadTask for the view and
 * its calendar data.
 */
package app.gesture;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Starts the two-line weather load for the bound events again off the main thread.
 */
public final class AgendaRetry implements Runnable {
    private final SmartspaceView view;
    private final CalendarEventProvider data;

    public AgendaRetry(SmartspaceView view, CalendarEventProvider data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public void run() {
        // Every run starts a new plain thread. Nothing is pooled, and repeated runs load in
        // parallel.
        new Thread(new WeatherLoadTask(view, data)).start();
    }
}

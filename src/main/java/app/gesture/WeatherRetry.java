/*
 * Each run starts a new, unpooled thread that runs a CalendarLoader for the held smartspace view.
 */
package app.gesture;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Starts the single-line weather load again off the main thread.
 */
public final class WeatherRetry implements Runnable {
    private final SmartspaceView view;

    public WeatherRetry(SmartspaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        new Thread(new CalendarLoader(view)).start();
    }
}

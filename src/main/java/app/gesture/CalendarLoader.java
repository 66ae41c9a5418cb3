/*
 * Runnable that calls loadWeather on the smartspace view passed to its constructor each time it
 * runs.
 */
package app.gesture;

import projekt.launcher.views.smartspace.SmartspaceView;

public final class CalendarLoader implements Runnable {

    private final SmartspaceView smartspaceView;

    public CalendarLoader(SmartspaceView smartspaceView) {
        this.smartspaceView = smartspaceView;
    }

    @Override
    public final void run() {
        this.smartspaceView.loadWeather();
    }
}

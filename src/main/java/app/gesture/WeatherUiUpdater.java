/*
 * Runnable that captures a temperature and weather info and, when run, passes both to the view's
 * showWeather; it computes nothing itself.
 */
package app.gesture;

import projekt.launcher.views.smartspace.SmartspaceView;
import support.WeatherInfo;

/**
 * Shows a fetched temperature next to the single-line smartspace title.
 */
public final class WeatherUiUpdater implements Runnable {
    private final SmartspaceView view;
    private final String temperature;
    private final WeatherInfo info;

    public WeatherUiUpdater(SmartspaceView view, String temperature, WeatherInfo info) {
        this.view = view;
        this.temperature = temperature;
        this.info = info;
    }

    @Override
    public void run() {
        view.showWeather(temperature, info);
    }
}

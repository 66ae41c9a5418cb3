/*
 * Runnable that captures a temperature and weather info and, when run, passes both to the view's
 * showSubtitleWeather; it computes nothing itself.
 */
package app.gesture;

import projekt.launcher.views.smartspace.SmartspaceView;
import support.WeatherInfo;

/**
 * Shows a fetched temperature on the two-line smartspace's subtitle.
 */
public final class WeatherUiPoster implements Runnable {
    private final SmartspaceView view;
    private final String temperature;
    private final WeatherInfo info;

    public WeatherUiPoster(SmartspaceView view, String temperature, WeatherInfo info) {
        this.view = view;
        this.temperature = temperature;
        this.info = info;
    }

    @Override
    public void run() {
        view.showSubtitleWeather(temperature, info);
    }
}

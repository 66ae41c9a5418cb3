package projekt.launcher.views.smartspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import support.WeatherInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SmartspaceViewTest {

    @Test
    public void showsTheDateAndFetchesNoWeatherWithoutAKey() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        Utilities.getPrefs(launcher).edit()
                .putBoolean("pref_smartspace", true)
                .putBoolean("pref_smartspace_show_weather", true)
                .putString("pref_weather_owm_location", "Berlin")
                .commit();

        SmartspaceView smartspace = (SmartspaceView) LayoutInflater.from(launcher)
                .inflate(R.layout.search_container_workspace, null);
        smartspace.refreshViews();

        // No calendar permission: one line with the date
        assertFalse(smartspace.isTwoLines());
        smartspace.clock.onVisibilityAggregated(true);
        assertFalse(smartspace.clock.getText().toString().isEmpty());

        // Without an API key nothing is fetched, so no temperature is shown.
        assertEquals("", new WeatherInfo(launcher, "Berlin", true).fetchTemperature());
        smartspace.loadWeather();
        assertTrue(smartspace.titleWeatherText.getText().toString().isEmpty());
    }
}

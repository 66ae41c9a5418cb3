/*
 * Fetches the current weather on the calling thread. fetchTemperature reads the key and the
 * service address from settings and builds a query URL from the location, unit system and key. It
 * then runs a blocking request and parses the JSON reply. Besides returning the rounded
 * temperature, it stores a condition code from the reply's first weather entry. getIcon later
 * turns that code into a drawable, so the icon follows the latest fetch, or the unknown code 0
 * before any fetch.
 */
package support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.android.launcher3.util.UiThreadHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Current weather for the smartspace from OpenWeatherMap: the location is the one set in the
 * smartspace settings, like the API key ("pref_weather_owm_api_key"). Without a key or a location
 * nothing is fetched. The service address is the "pref_weather_owm_url" setting, by default
 * R.string.weather_owm_url.
 */
public class WeatherInfo {
    private final Context context;
    private final String location;
    private final boolean useCelsius;
    /** The weather condition as UiThreadHelper.getWeatherIcon numbers it; 0 = unknown. */
    private int condition;

    public WeatherInfo(Context context, String location, boolean useCelsius) {
        this.context = context;
        this.location = location;
        this.useCelsius = useCelsius;
    }

    /**
     * Fetches the current temperature, e.g. "21°C"; empty when there is no key or location or the
     * request fails. Runs on a background thread.
     */
    public String fetchTemperature() {
        String apiKey = App.getPrefs().getString("pref_weather_owm_api_key", "");
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(location)) {
            return "";
        }
        // The setting, when present, replaces the built-in address from the string resource.
        String address = App.getPrefs().getString("pref_weather_owm_url",
                context.getString(R.string.weather_owm_url));
        // appendQueryParameter encodes each value, so a location such as "New York,US" is sent
        // escaped.
        Uri uri = Uri.parse(address).buildUpon()
                .appendQueryParameter("q", location)
                .appendQueryParameter("units", useCelsius ? "metric" : "imperial")
                .appendQueryParameter("appid", apiKey)
                .build();
        Request request = new Request.Builder().url(uri.toString()).build();
        // try-with-resources closes the response on every path, including the early return.
        // execute blocks until the reply arrives, so this must not run on the main thread.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any status outside 200–299 gives an empty string instead of an exception.
            if (!response.isSuccessful() || response.body() == null) {
                return "";
            }
            JSONObject json = new JSONObject(response.body().string());
            // The condition is stored before the temperature is parsed. A reply whose weather
            // entry parses but whose temperature does not still updates the icon while returning
            // "".
            condition = toCondition(json.getJSONArray("weather").getJSONObject(0).getInt("id"));
            // Math.round rounds half up: 21.5 gives 22 and -0.5 gives 0. The result is text such
            // as "22°C" or "72°F".
            long temperature = Math.round(json.getJSONObject("main").getDouble("temp"));
            return temperature + (useCelsius ? "°C" : "°F");
        } catch (IOException | JSONException e) {
            return "";
        }
    }

    public Drawable getIcon() {
        // Uses the condition from the latest fetch, which is 0 until a fetch has succeeded.
        return UiThreadHelper.getWeatherIcon(context, condition);
    }

    /** OpenWeatherMap condition ids (2xx storm ... 80x clouds) to the launcher's weather icons. */
    private static int toCondition(int id) {
        // The checks run in order, so exact ids placed before a range take precedence. 511 returns
        // 5 although the 300–599 range would give 6. 701 returns 3 instead of the 700–799 value 4.
        // Ids below 200, and ids of 900 and up, fall through to 0.
        if (id >= 200 && id < 300) return 8;
        if (id == 511) return 5;
        if (id >= 300 && id < 600) return 6;
        if (id >= 600 && id < 700) return 7;
        if (id == 701 || id == 741) return 3;
        if (id == 771 || id == 781) return 9;
        if (id >= 700 && id < 800) return 4;
        if (id == 800) return 1;
        if (id > 800 && id < 900) return 2;
        return 0;
    }
}

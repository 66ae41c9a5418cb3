/*
 * Checks the launcher's search hooks. The appssearch content provider returns installed launcher
 * apps whose label holds the query. AppLaunchActivity opens a result's data Uri as a launcher
 * intent, or turns a plain search query into a store search, and finishes either way.
 */
package projekt.launcher.activities.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import projekt.launcher.App;
import projekt.launcher.Home;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppLaunchActivityTest {

    @Test
    public void googleAppFindsALauncherAppAndLaunchesTheResult() {
        // Two apps are installed so the query has something to filter out: "map" matches Maps and
        // not Chat.
        Home.installApp("com.example.maps", "Maps", new File("maps.apk"));
        Home.installApp("com.example.chat", "Chat", new File("chat.apk"));

        // The Google app's search: the launcher apps whose label holds the query.
        Cursor results = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://projekt.launcher.appssearch/search_suggest_query/map"), null, null, null, null);
        // The query is the last path segment after search_suggest_query.
        assertEquals(1, results.getCount());
        results.moveToFirst();
        // The suggestion's intent data column holds the Uri that AppLaunchActivity is then given
        // with ACTION_VIEW.
        Uri result = Uri.parse(results.getString(results.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA)));

        AppLaunchActivity activity = Robolectric.buildActivity(AppLaunchActivity.class,
                new Intent(Intent.ACTION_VIEW, result)).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The data Uri leads back to the Maps launcher activity, started with the launcher
        // category as the home screen starts apps.
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.Main"), started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainQueryOpensAStoreSearch() {
        // No data Uri, only a query extra, so no installed app is looked up.
        Intent query = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "maps");
        AppLaunchActivity activity = Robolectric.buildActivity(AppLaunchActivity.class, query).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The store search Uri is built from the query text.
        assertEquals("market://search?q=maps", started.getDataString());
        assertTrue(activity.isFinishing());
    }
}

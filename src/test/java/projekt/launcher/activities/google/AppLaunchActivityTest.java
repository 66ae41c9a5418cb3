package projekt.launcher.activities.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import projekt.launcher.App;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppLaunchActivityTest {

    @Test
    public void searchResultUriLaunchesTheAppItNames() {
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
        Uri result = new Uri.Builder().scheme("content").authority("projekt.launcher.appssearch")
                .appendPath(maps.flattenToShortString()).appendQueryParameter("predictionRank", "2").build();

        AppLaunchActivity activity = Robolectric.buildActivity(AppLaunchActivity.class,
                new Intent(Intent.ACTION_VIEW, result)).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(maps, started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainQueryOpensAStoreSearch() {
        Intent query = new Intent(Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, "maps");
        AppLaunchActivity activity = Robolectric.buildActivity(AppLaunchActivity.class, query).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=maps", started.getDataString());
        assertTrue(activity.isFinishing());
    }
}

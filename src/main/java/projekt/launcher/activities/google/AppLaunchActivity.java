/*
 * A screen with no UI of its own that opens an app picked from search and then finishes. With no
 * intent data, it passes the search query to a market search. Otherwise it decodes a component key
 * from the URI and launches that app in the right user profile. It then records the launch
 * together with its prediction rank, and closes itself in every case.
 */
package projekt.launcher.activities.google;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.launcher3.BaseActivity;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.util.ComponentKey;
import com.android.launcher3.util.PackageManagerHelper;

import app.gesture.LaunchTarget;
import app.gesture.LogContainerFrameLayout;

import projekt.launcher.R;
import projekt.launcher.providers.google.search.AppSearchProvider;

public class AppLaunchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceProfile = LauncherAppState.getIDP(this).getDeviceProfile(this);

        Intent intent = getIntent();
        Uri data = intent.getData();
        // With no data and an empty query, nothing is launched and the activity just finishes.
        if (data == null) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (!TextUtils.isEmpty(query)) {
                startActivity(PackageManagerHelper.getMarketSearchIntent(this, query));
            }
        } else {
            try {
                ComponentKey key = AppSearchProvider.parseComponentKey(data, this);
                LaunchTarget target = new LaunchTarget(key);
                // Check for safe mode
                if (getPackageManager().isSafeMode() &&
                        !Utilities.isSystemApp(this, target.intent)) {
                    Toast.makeText(this, R.string.safemode_shortcut_error,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Apps in the user's own profile start through their intent. Apps in other
                    // profiles go through LauncherAppsCompat, which is given the source bounds
                    // from the calling intent.
                    if (key.user.equals(Process.myUserHandle())) {
                        startActivity(target.intent);
                    } else {
                        LauncherAppsCompat.getInstance(this).startActivityForProfile(
                                key.componentName, key.user, intent.getSourceBounds(), null);
                    }
                    View v = new View(this);
                    v.setTag(target);
                    // The predictionRank query parameter is optional: when it is missing or empty,
                    // -1 is used, and a non-numeric value throws, which the catch below handles.
                    String index = data.getQueryParameter("predictionRank");
                    new LogContainerFrameLayout(this,
                            TextUtils.isEmpty(index) ? -1 : Integer.parseInt(index)).addView(v);
                }
            } catch (Exception e) {
                Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
        // Reached on every path, so the activity never stays on screen.
        finish();
    }
}

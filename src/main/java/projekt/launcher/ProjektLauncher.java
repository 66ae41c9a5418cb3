package projekt.launcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.Utilities;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;

import app.gesture.LauncherGestureController;
import app.gesture.OptionsLongClickListener5;
import app.gesture.SearchCallbacks;
import app.gesture.ThemeController;

import projekt.launcher.activities.IntroActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home activity: the launcher with the project's additions.
 */
public class ProjektLauncher extends Launcher {
    /** Restarts the launcher so changed settings, theme and Pro state take effect. */
    public void reloadLauncher() {
        recreate();
    }

    /**
     * Keys of settings that the screens hide or disable on this device, so the settings search leaves them out.
     */
    public List<String> getExcludedPreferenceKeys() {
        List<String> keys = new ArrayList<>();
        keys.add("pages_promise_app");
        if (Utilities.isSesameInstalled(this)) {
            keys.add("pref_sesame_installation");
        } else {
            Collections.addAll(keys, "pref_sesame_configuration", "pref_enable_sesame_longpress",
                    "pref_enable_sesame_search", "pref_enable_sesame_workspace_search");
        }
        if (!Utilities.canUseGoogleFeed(this)) {
            keys.add("pref_minus_one_theme");
        }
        return keys;
    }

    /** Set while the settings activity is being created; cleared when it resumes. */
    public static boolean settingsOpen;
    /** Whether the next settings activity has to pre-load its screens for search (its index goes with it). */
    public static boolean loadFragments = true;

    /** Feeds the home screen's touches to the home-screen gestures. */
    private final LauncherGestureController gestureController =
            new LauncherGestureController(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the feed client and its theme (the callbacks are installed by the theme controller).
        getLauncherCallbacks().setupSearch(savedInstanceState);
        // A long press on the empty workspace opens the home screen's menu.
        getWorkspace().setOnLongClickListener(OptionsLongClickListener5.INSTANCE);
        // The first start shows the intro, which clears pref_first_start when it finishes.
        if (Utilities.getPrefs(this).getBoolean("pref_first_start", true)) {
            startActivity(new Intent(this, IntroActivity.class));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureController.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** The home button pressed while the home screen shows runs the home gesture. */
    @Override
    protected void onNewIntent(Intent intent) {
        boolean alreadyOnHome = hasWindowFocus() && Intent.ACTION_MAIN.equals(intent.getAction());
        super.onNewIntent(intent);
        if (alreadyOnHome) {
            onHomeOrBack("home_down", "all_apps");
        }
    }

    /** Back first closes the open menus, popups and sheets. */
    @Override
    public void onBackPressed() {
        int views = getDragLayer().getChildCount();
        AbstractFloatingView.closeAllOpenViews(this, true);
        if (getDragLayer().getChildCount() == views) {
            onHomeOrBack("back_down", "none");
        }
    }

    /** Home and back go back to the home screen (from all apps, page edit); there they run their gesture. */
    private void onHomeOrBack(String gesture, String defaultAction) {
        if (!isInState(LauncherState.NORMAL)) {
            getStateManager().goToState(LauncherState.NORMAL);
        } else {
            gestureController.performGesture(gesture, defaultAction);
        }
    }

    /** Installs the feed callbacks and device profile listener when the launcher is built. */
    private final ThemeController themeController = new ThemeController(this);

    /** The -1 screen (feed) client, made when search is set up in onCreate. */
    public LauncherClient getLauncherClient() {
        return themeController.client;
    }

    /** The launcher's start, resume, pause, stop, destroy and window attach reach the feed client. */
    @Override
    protected void onStart() {
        super.onStart();
        ((SearchCallbacks) themeController.callbacks).refreshGoogleState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getLauncherClient().onStop();
        getSharedPrefs().registerOnSharedPreferenceChangeListener(settingsListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLauncherClient().onDestroy();
        ((SearchCallbacks) themeController.callbacks).onDetach();
    }

    /** Set when a setting changes while the home screen is hidden; it is re-created when it shows again. */
    private boolean settingsChanged;
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsListener =
            (prefs, key) -> settingsChanged = true;

    @Override
    protected void onRestart() {
        super.onRestart();
        getSharedPrefs().unregisterOnSharedPreferenceChangeListener(settingsListener);
        if (settingsChanged) {
            reloadLauncher();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLauncherClient().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getLauncherClient().onPause();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getLauncherClient().onAttachedToWindow();
    }

    /** Receives the result intent of an activity the launcher started for a result. */
    public interface IntentCallback {
        void onIntent(Intent data);
    }

    private IntentCallback intentCallback;

    /** Starts the activity; its result intent, when it finishes with RESULT_OK, goes to the callback. */
    public void startActivityForResult(Intent intent, IntentCallback callback) {
        intentCallback = callback;
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (intentCallback != null && resultCode == RESULT_OK) {
            intentCallback.onIntent(data);
        }
        intentCallback = null;
    }
}

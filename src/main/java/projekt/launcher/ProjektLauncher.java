package projekt.launcher;

import com.android.launcher3.Launcher;

/**
 * The home activity: the launcher with the project's additions.
 */
public class ProjektLauncher extends Launcher {
    /** Restarts the launcher so changed settings, theme and Pro state take effect. */
    public void reloadLauncher() {
        recreate();
    }

    // area: settings
    /** Set while the settings activity is being created; cleared when it resumes. */
    public static boolean settingsOpen;
    /** Whether the settings activity still has to pre-load its screens for search (once per process). */
    public static boolean loadFragments = true;

    // area: views
    /** Feeds the home screen's touches to the two-finger double tap gesture. */
    private final app.gesture.LauncherGestureController gestureController =
            new app.gesture.LauncherGestureController(this);

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first start shows the intro, which clears pref_first_start when it finishes.
        if (com.android.launcher3.Utilities.getPrefs(this).getBoolean("pref_first_start", true)) {
            startActivity(new android.content.Intent(this, projekt.launcher.activities.IntroActivity.class));
        }
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        gestureController.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}

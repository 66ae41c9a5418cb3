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
}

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
}

package app.gesture;

import com.android.launcher3.Launcher;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;
import com.google.android.libraries.gsa.launcherclient.LauncherClientCallbacks;

/**
 * The launcher's side of the feed client's callbacks: holds the client and the overlay status it
 * reports.
 */
public class ThemeHolder implements LauncherClientCallbacks {
    public final Launcher launcher;
    public LauncherClient client;
    /** Bit 1 is set while the feed overlay is connected. */
    public int state;

    public ThemeHolder(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }
}

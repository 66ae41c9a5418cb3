/*
 * Feed client callbacks holding a public client field; the constructor ignores its launcher and
 * setState ignores the reported state.
 */
package app.gesture;

import com.android.launcher3.Launcher;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;
import com.google.android.libraries.gsa.launcherclient.LauncherClientCallbacks;

/**
 * The launcher's side of the feed client's callbacks: holds the client.
 */
public class ThemeHolder implements LauncherClientCallbacks {
    public LauncherClient client;

    public ThemeHolder(Launcher launcher) {
    }

    /** The overlay status the client reports (bit 1: connected); nothing here acts on it. */
    @Override
    public void setState(int state) {
    }
}

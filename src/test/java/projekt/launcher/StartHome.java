/*
 * Starts the launcher under Robolectric and prints what it shows: the application class, the home
 * activity and whether it started, every view under the content root, and any activity the
 * launcher started. Switches listed in the start.prefs property are turned on before the activity
 * is built. Robolectric leaves the window hidden, so it is shown before the views are printed.
 */
package projekt.launcher;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The program's start (README): builds the home activity under its application and prints what it shows.
 * Run with `mvn -B -q test -Dtest=StartHome -Dsurefire.failIfNoSpecifiedTests=false`; not part of the suite.
 * Add -Dstart.prefs=pref_smartspace (comma-separated switches) to start with those settings on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {
    @Test
    public void start() {
        // -Dstart.prefs=pref_smartspace,... turns these switches on before the start.
        for (String key : System.getProperty("start.prefs", "").split(",")) {
            // Empty keys, such as those produced by doubled or trailing commas, are skipped.
            if (!key.isEmpty()) {
                // commit writes synchronously, so each switch is stored before the activity is
                // built.
                Utilities.getPrefs(RuntimeEnvironment.getApplication()).edit().putBoolean(key, true).commit();
            }
        }
        ActivityController<ProjektLauncher> controller = Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher launcher = controller.get();
        // Robolectric leaves the app's window hidden; show it as the window manager does on screen.
        Home.show(launcher);
        System.out.println("Application: " + launcher.getApplication().getClass().getName());
        System.out.println("Home activity: " + launcher.getComponentName().flattenToShortString()
                + (launcher.isStarted() ? " (started, resumed)" : " (not started)"));
        print(launcher.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        // peekNextStartedActivity leaves the intent queued; it is null when the launcher started
        // nothing.
        Intent started = Shadows.shadowOf(launcher).peekNextStartedActivity();
        if (started != null) {
            System.out.println("It started: " + started);
        }
    }

    /**
     * Prints one line per view, depth first, and each level indents by two more spaces. A line
     * holds the simple class name, the id's entry name if set, and the text for a TextView or
     * otherwise any content description. It ends with (hidden) for any view that is not VISIBLE.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName gives the id's name alone, so search_container_hotseat prints
            // as #search_container_hotseat.
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        // INVISIBLE and GONE both print as hidden.
        if (view.getVisibility() != View.VISIBLE) {
            line.append(" (hidden)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are printed in index order, each one indented two spaces further than
                // its parent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

/*
 * AppCompat activity base exposing its support action bar, support fragment manager and back-press
 * dispatcher under the project's own names.
 */
package app.gesture;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the project's activities: an AppCompat activity with short names for its action bar,
 * fragment manager and back-press dispatcher.
 */
public class BaseActivity2 extends AppCompatActivity {
    /** Runs the back-press callbacks (the fragment back stack first), then the default back. */
    public final OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();

    /**
     * May be null when the theme or layout provides no action bar.
     */
    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    public FragmentManager getFragmentHost() {
        return getSupportFragmentManager();
    }
}

/*
 * Builds, at construction, a global search intent limited to one package, together with optional
 * launch options.
 */
package gesture;

import android.app.ActivityOptions;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The Google app's search, opened from a search bar: the intent and the options that let the
 * search screen grow out of the bar.
 */
public class GestureSearchHandler {
    public static final String GOOGLE_PACKAGE = "com.google.android.googlequicksearchbox";

    public final Bundle bundle;
    private final Intent intent;

    /** With animate, the search screen is revealed from the source view. */
    public GestureSearchHandler(View source, boolean animate) {
        // NEW_TASK with CLEAR_TASK starts the search screen in a fresh task, ending whatever that
        // task held.
        intent = new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH)
                .setPackage(GOOGLE_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A null bundle when animate is false means a plain launch; the clip reveal grows from the
        // source view's full bounds, starting at its top-left corner.
        bundle = animate ? ActivityOptions.makeClipRevealAnimation(source, 0, 0,
                source.getWidth(), source.getHeight()).toBundle() : null;
    }

    public Intent getIntent() {
        return intent;
    }
}

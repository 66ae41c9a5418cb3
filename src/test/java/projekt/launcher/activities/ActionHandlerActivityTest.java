/*
 * Tests the shortcut path from start to finish. The chooser activity, started for a
 * create-shortcut intent, returns a shortcut whose inner intent the package manager resolves to
 * ActionHandlerActivity, and that activity passes the action on and finishes. chooserResult drives
 * the chooser and tap starts the resolved handler, so each test calls them in that order. The
 * drawer test then hands the forwarded home intent to a running launcher and checks its state. The
 * app test checks the launch, and the not-found toast once the app is uninstalled.
 */
package projekt.launcher.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherModel;
import com.android.launcher3.LauncherState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** A shortcut made with the action chooser runs its action when the home screen starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ActionHandlerActivityTest {

    /** Picks the action in the chooser, as the home screen's add-shortcut asks: the chooser returns the shortcut and closes. */
    private static Intent chooserResult(String action) {
        // setup runs create, start and resume, so the chooser's list exists before a row is looked
        // up.
        ActionChooserActivity chooser = Robolectric.buildActivity(ActionChooserActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get();
        String[] values = chooser.getResources().getStringArray(R.array.shortcut_actions_values);
        RecyclerView list = (RecyclerView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        // The row index is the action's position in the values array; an action missing from it
        // gives -1, and the row lookup then fails.
        SettingsActivityTest.row(list, Arrays.asList(values).indexOf(action)).performClick();
        // Only the custom app action asks for a further choice: a dialog of apps filled on the
        // model's worker thread and posted back to the main thread, so both loopers are idled
        // before its first item is clicked.
        if (action.equals("custom_app")) {
            shadowOf(LauncherModel.getWorkerLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        // The result must be set and the chooser finishing; the caller receives the intent only at
        // that point.
        ShadowActivity shadow = shadowOf(chooser);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(chooser.isFinishing());
        return shadow.getResultIntent();
    }

    /** Starts the activity the shortcut's intent resolves to, as a tap on the shortcut does. */
    private static ActionHandlerActivity tap(Intent shortcut) {
        // Resolving the intent, rather than building the handler directly, proves the shortcut
        // reaches ActionHandlerActivity the way a real tap would.
        String handler = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(shortcut, 0).activityInfo.name;
        assertEquals(ActionHandlerActivity.class.getName(), handler);
        // Only create is run, so whatever the handler starts or shows must happen during onCreate.
        return Robolectric.buildActivity(ActionHandlerActivity.class, shortcut).create().get();
    }

    @Test
    public void drawerShortcutOpensTheDrawerOnTheHomeScreen() {
        // The launcher runs first so that the home intent forwarded later has an activity to
        // receive it.
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();
        Intent result = chooserResult("all_apps");
        assertEquals(home.get().getString(R.string.gesture_action_all_apps), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        ActionHandlerActivity activity = tap(result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));

        // The action goes to the home screen, which runs it when the intent reaches it.
        Intent homeIntent = shadowOf(activity).getNextStartedActivity();
        assertTrue(homeIntent.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
        // newIntent delivers the intent as a repeat start of the running home does; idling lets
        // the posted state change complete.
        home.newIntent(homeIntent);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LauncherState.ALL_APPS, home.get().getStateManager().getState());
    }

    @Test
    public void appShortcutOpensTheAppAndNotFoundOnceItIsGone() {
        // Installed before the launcher starts, so Mail is the first item, at position 0, of the
        // app dialog the chooser shows.
        ComponentName mail = Home.installApp("com.example.mail", "Mail", new File("mail.apk"));
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        Intent shortcut = chooserResult("custom_app").getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

        ActionHandlerActivity activity = tap(shortcut);
        assertEquals(mail, shadowOf(activity).getNextStartedActivity().getComponent());

        // Both the activity and the package are removed, so the shortcut's component no longer
        // resolves by either lookup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(mail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.mail");
        // The same shortcut intent is reused; only the installed apps changed between the two
        // taps.
        activity = tap(shortcut);
        assertEquals(activity.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

package projekt.launcher.fragments.behaviour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;

import com.android.launcher3.LauncherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class GesturesFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void customAppGestureStoresThePickedPackage() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo mail = new ActivityInfo();
        mail.packageName = "com.example.mail";
        mail.name = "com.example.mail.Main";
        mail.nonLocalizedLabel = "Mail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        IncrementalStatesInfo states = ReflectionHelpers.callConstructor(IncrementalStatesInfo.class,
                ClassParameter.from(boolean.class, false), ClassParameter.from(float.class, 1f),
                ClassParameter.from(long.class, 0L));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(mail, states, Process.myUserHandle())));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);

        Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        GesturesFragment gestures = new GesturesFragment();
        SettingsActivity.openFragment(activity, gestures, false);
        shadowOf(Looper.getMainLooper()).idle();

        // What the list dialog does with the chosen entry.
        ListPreference swipeUp = gestures.findPreference("pref_swipe_up_action");
        if (swipeUp.callChangeListener("custom_app")) {
            swipeUp.setValue("custom_app");
        }
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("custom_app", App.getPrefs().getString("pref_swipe_up_action", null));
        assertEquals("com.example.mail", App.getPrefs().getString("pref_swipe_up_package", null));
    }
}

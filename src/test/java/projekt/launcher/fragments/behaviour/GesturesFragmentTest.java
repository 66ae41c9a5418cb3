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

import com.android.launcher3.LauncherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import projekt.launcher.App;
import java.util.Arrays;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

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

        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "gestures");

        // The home button press is the gesture free without Pro: its list, then "Open an app".
        SettingsActivityTest.tap(activity, "pref_home_down_action");
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        String[] values = activity.getResources().getStringArray(R.array.gesture_actions_values);
        actions.getListView().performItemClick(null, Arrays.asList(values).indexOf("custom_app"), 0);
        shadowOf(LauncherModel.getWorkerLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("custom_app", App.getPrefs().getString("pref_home_down_action", null));
        assertEquals("com.example.mail", App.getPrefs().getString("pref_home_down_package", null));
    }
}

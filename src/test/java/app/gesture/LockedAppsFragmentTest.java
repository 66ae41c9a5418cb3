package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class LockedAppsFragmentTest {

    static void installLauncherApp(String packageName, String className, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = className;
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = new ApplicationInfo();
        activity.applicationInfo.packageName = packageName;
        IncrementalStatesInfo states = ReflectionHelpers.callConstructor(IncrementalStatesInfo.class,
                ClassParameter.from(boolean.class, false), ClassParameter.from(float.class, 1f),
                ClassParameter.from(long.class, 0L));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, states, Process.myUserHandle())));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    @Test
    public void tappingAnAppLocksItAndTappingAgainUnlocksIt() {
        installLauncherApp("com.example.bank", "com.example.bank.Main", "Bank");
        installLauncherApp("com.example.chat", "com.example.chat.Main", "Chat");
        // Settings open only over a running launcher (otherwise they start it and finish).
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LockedAppsFragment fragment = new LockedAppsFragment();
        SettingsActivity.openFragment(activity, fragment, false);
        shadowOf(Looper.getMainLooper()).idle();

        // Rows are sorted by label: Bank, Chat.
        RecyclerView list = fragment.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Set<String> locked = App.getPrefs().getStringSet("locked_apps", Collections.emptySet());
        assertEquals(Collections.singleton("com.example.chat/com.example.chat.Main"), locked);
        assertTrue(((AppViewHolder) list.findViewHolderForAdapterPosition(1)).checkBox.isChecked());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(App.getPrefs().getStringSet("locked_apps", Collections.emptySet()).isEmpty());
    }
}

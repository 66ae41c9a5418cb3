/*
 * Static helpers shared by the tests, all built on Robolectric's shadow package manager and main
 * looper. The install helpers register packages, launchable activities with a MAIN/LAUNCHER
 * filter, and icon packs that answer the themes intent. They also add entries to LauncherApps, so
 * the launcher's own app list sees the installed apps. The remaining helpers show the launcher
 * window, open the drawer to find or draw an icon by label, open a sheet from an icon's popup,
 * press back, and wait for background work. Most of them idle the main looper themselves, so
 * callers see settled UI.
 */
package projekt.launcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.LauncherState;
import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.android.launcher3.popup.PopupContainerWithArrow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Test help: installs apps and icon packs, shows the launcher's window, finds icons in its drawer and opens their sheets. */
public final class Home {
    /**
     * No instances are made; every member is static.
     */
    private Home() {
    }

    /** Installs an app with one launcher activity, its APK being the given file. */
    public static ComponentName installApp(String pkg, String label, File apk) {
        // The activity class is the package plus .Main, so com.x installs com.x.Main.
        return installApp(new ComponentName(pkg, pkg + ".Main"), label, apk);
    }

    /** Installs a package with no launchable activity (a companion app, a service). */
    public static PackageInfo installPackage(String pkg) {
        // Only the package and its ApplicationInfo are registered, with no activity or intent
        // filter.
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        return pi;
    }

    /** Installs an icon pack: a package whose activity answers the icon-pack themes intent. */
    public static void installIconPack(String pkg) {
        ResolveInfo themes = new ResolveInfo();
        themes.activityInfo = new ActivityInfo();
        themes.activityInfo.packageName = pkg;
        themes.activityInfo.name = pkg + ".Themes";
        // The package is installed first, and the resolve info reuses its ApplicationInfo.
        themes.activityInfo.applicationInfo = installPackage(pkg).applicationInfo;
        // A query for the themes intent now resolves to this activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), themes);
    }

    /**
     * Installs the package with a fixed version and the given label, then registers its activity
     * with a MAIN/LAUNCHER filter. Finally it adds the activity to LauncherApps for the current
     * user and returns cn unchanged.
     */
    public static ComponentName installApp(ComponentName cn, String label, File apk) {
        String pkg = cn.getPackageName();
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionName = "1.2";
        pi.versionCode = 3;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        // The APK path becomes sourceDir and its folder becomes dataDir.
        pi.applicationInfo.sourceDir = apk.getPath();
        pi.applicationInfo.dataDir = apk.getParent();
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = cn.getClassName();
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = pi.applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        // The activity is added after its package is installed, and the filter is added after the
        // activity, attached to cn.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, filter);
        // The launcher's LauncherApps lists it too, as on a device.
        IncrementalStatesInfo states = ReflectionHelpers.callConstructor(IncrementalStatesInfo.class,
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(float.class, 1f), ReflectionHelpers.ClassParameter.from(long.class, 0L));
        // Both constructors are called through ReflectionHelpers by parameter type, so the listed
        // types must match exactly. The false, 1f and 0L values are passed to
        // IncrementalStatesInfo as they stand.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                ReflectionHelpers.ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(activity, states, Process.myUserHandle())));
        // The activity is registered for Process.myUserHandle(), the same user the info was built
        // with.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class))
                .addActivity(Process.myUserHandle(), info);
        return cn;
    }

    /** Shows the app's window, as the window manager does once the launcher is on screen. */
    public static void show(ProjektLauncher launcher) {
        // getViewRootImpl and handleAppVisibility are reached through reflection; true marks the
        // app visible, and idling runs what that posts.
        Object root = ReflectionHelpers.callInstanceMethod(launcher.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer and returns the icon that shows the label, or null. */
    public static View drawerIcon(ProjektLauncher launcher, String label) {
        // Switches to ALL_APPS and idles, so the list has laid out its children before the search.
        launcher.getStateManager().goToState(LauncherState.ALL_APPS);
        shadowOf(Looper.getMainLooper()).idle();
        AllAppsRecyclerView list = launcher.getAppsView().getActiveRecyclerView();
        // Only children currently attached to the recycler are searched, and each one is cast to
        // TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            View icon = list.getChildAt(i);
            // contentEquals compares the label with the CharSequence text by its characters.
            if (label.contentEquals(((TextView) icon).getText())) {
                return icon;
            }
        }
        return null;
    }

    /** What a drawer icon draws, as Robolectric's graphics describe it. */
    public static String drawerIconDrawing(ProjektLauncher launcher, String label) {
        // The icon draws onto a 48 by 48 ARGB bitmap, and the shadow bitmap returns a description
        // of the drawing calls.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        ((BubbleTextView) drawerIcon(launcher, label)).getIcon().draw(new Canvas(bitmap));
        return shadowOf(bitmap).getDescription();
    }

    /** Long-presses the drawer app, taps the popup entry with the given label and returns the sheet it opens. */
    public static <T extends View> T openFromPopup(ProjektLauncher launcher, String label, int entry, Class<T> sheet) {
        drawerIcon(launcher, label).performLongClick();
        // The open popup is looked up after the long press has added it.
        PopupContainerWithArrow popup = PopupContainerWithArrow.getOpen(launcher);
        for (int i = 0; i < popup.getChildCount(); i++) {
            TextView row = (TextView) popup.getChildAt(i);
            // The first row whose text equals the entry string is clicked. If none matches,
            // nothing is clicked and the sheet search below throws an AssertionError.
            if (row.getText().toString().equals(launcher.getString(entry))) {
                row.performClick();
                break;
            }
        }
        ViewGroup dragLayer = launcher.getDragLayer();
        for (int i = 0; i < dragLayer.getChildCount(); i++) {
            // Returns the first drag-layer child of the sheet type.
            if (sheet.isInstance(dragLayer.getChildAt(i))) {
                return sheet.cast(dragLayer.getChildAt(i));
            }
        }
        throw new AssertionError("no " + sheet.getSimpleName() + " opened");
    }

    /** Presses and releases the back key, as the system hands it to the activity. */
    public static void pressBack(Activity activity) {
        // Sends down then up through the activity, then idles so everything back triggers has run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until background work has made the condition true (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 000 ms from now. Each pass sleeps 20 ms so background threads can
        // progress, then idles the main looper to run what they posted.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline);
        // The condition is checked again after the loop, so a timeout fails with "timed out"
        // instead of returning quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }
}

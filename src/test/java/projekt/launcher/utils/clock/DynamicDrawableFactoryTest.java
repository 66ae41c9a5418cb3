package projekt.launcher.utils.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.FastBitmapDrawable;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.graphics.DrawableFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.gesture.BitmapDrawableUtils;
import app.gesture.ClockIconFactory;
import app.gesture.ThemedIconDrawable;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;

/** J12: choosing an icon pack and the icons the launcher's drawable factory then builds. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDrawableFactoryTest {

    private static AppInfo app(ComponentName cn) {
        AppInfo info = new AppInfo();
        info.componentName = cn;
        info.intent = new Intent(Intent.ACTION_MAIN).setComponent(cn);
        info.iconBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        return info;
    }

    @Test
    public void iconPackSwitchStoresThePackAndClockBecomesLive() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The launcher state is process-wide; drop what an earlier test's application left.
        LauncherAppState.INSTANCE = null;
        Home.installApp(ClockIconFactory.clockComponent, "Clock", new java.io.File("clock.apk"));
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        BitmapDrawableUtils handler = LauncherAppState.getInstance(launcher).getIconsHandler();
        DrawableFactory factory = DrawableFactory.get(launcher);
        assertTrue(factory instanceof DynamicDrawableFactory);

        // System icons: the clock keeps its plain icon.
        assertFalse(factory.newIcon(app(ClockIconFactory.clockComponent)) instanceof ThemedIconDrawable);

        handler.switchIconPack("com.example.iconpack", false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.example.iconpack", handler.getCurrentIconPack());
        assertEquals("com.example.iconpack",
                Utilities.getPrefs(launcher).getString("pref_icon_pack", null));
        assertTrue(factory.newIcon(app(ClockIconFactory.clockComponent)) instanceof ThemedIconDrawable);
        // The drawer, reloaded for the pack, draws the clock through the same factory.
        assertTrue(((BubbleTextView) Home.drawerIcon(launcher, "Clock")).getIcon() instanceof ThemedIconDrawable);
        FastBitmapDrawable other = factory.newIcon(app(new ComponentName("com.example", "com.example.Main")));
        assertFalse(other instanceof ThemedIconDrawable);

        // "Default" goes back to the system icons.
        handler.switchIconPack("Default", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", handler.getCurrentIconPack());
        assertEquals("Default", handler.getSelectedPackage());
    }
}

package projekt.launcher.utils;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherAppTransitionManager;
import com.android.launcher3.LauncherAppTransitionManagerImpl;
import com.android.launcher3.Utilities;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.ProjektLauncher;

/** J44: with "animate return to home", a closing app shrinks back into its home-screen icon. */
@RunWith(RobolectricTestRunner.class)
public class CustomLauncherAppTransitionManagerImplTest {

    private static Animator closeAppOpenedFrom(ProjektLauncher launcher, View icon) {
        LauncherAppTransitionManagerImpl manager =
                (LauncherAppTransitionManagerImpl) LauncherAppTransitionManager.newInstance(launcher);
        assertTrue(manager instanceof CustomLauncherAppTransitionManagerImpl);
        manager.getActivityLaunchOptions(launcher, icon);
        return manager.getClosingWindowAnimators(new RemoteAnimationTargetCompat[]{
                new RemoteAnimationTargetCompat(RemoteAnimationTargetCompat.MODE_CLOSING, new Rect(0, 0, 320, 470))});
    }

    @Test
    public void closingAppReturnsIntoItsIcon() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        View icon = new View(launcher);
        icon.setTag(new ItemInfo());
        page.getShortcutsAndWidgets().addView(icon);

        Animator animator = closeAppOpenedFrom(launcher, icon);
        assertTrue(animator instanceof AnimatorSet);
        assertSame(icon, ((ObjectAnimator) ((AnimatorSet) animator).getChildAnimations().get(0)).getTarget());

        Utilities.getPrefs(launcher).edit().putBoolean("pref_animate_return_to_home", false).commit();
        Animator fallback = closeAppOpenedFrom(launcher, icon);
        assertSame(launcher.getWorkspace(), ((ObjectAnimator) fallback).getTarget());
    }
}

/*
 * Replaces the animation played when an app's window closes back to the home screen. If the app
 * was opened from an icon still found on the workspace that is not a folder, the launcher is
 * force-invisible and the "pref_animate_return_to_home" preference is on, it builds an animator
 * set from that icon's animators and the opening-window animators aimed at the window bounds. In
 * every other case it uses the base class's closing animation.
 */
package projekt.launcher.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppTransitionManagerImpl;
import com.android.launcher3.folder.FolderIcon;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

import projekt.launcher.App;

public class CustomLauncherAppTransitionManagerImpl extends LauncherAppTransitionManagerImpl {

    public final Launcher launcher;
    public final boolean animateReturnToHome;

    public CustomLauncherAppTransitionManagerImpl(Context context) {
        super(context);
        launcher = Launcher.getLauncher(context);
        // Read once at construction and true by default, so later preference changes apply only to
        // a new instance.
        animateReturnToHome = App.getPrefs().getBoolean("pref_animate_return_to_home", true);
    }

    @Override
    public Animator getClosingWindowAnimators(RemoteAnimationTargetCompat[] targetCompats) {
        if (mOpeningView != null) {
            View v = launcher.getWorkspace().getViewForTag(mOpeningView.getTag());
            // Cleared right away so a later close cannot reuse a stale opening icon, whichever
            // branch runs next.
            mOpeningView = null;

            boolean animateReturnToHome = launcher.isForceInvisible() && this.animateReturnToHome;
            // v is null when the icon tag is no longer on the workspace; folder icons are also
            // excluded and use the default animation.
            boolean isLegitIcon = v != null && !(v instanceof FolderIcon);

            if (animateReturnToHome && isLegitIcon) {
                AnimatorSet appAnimator = new AnimatorSet();
                Rect windowTargetBounds = getWindowTargetBounds(targetCompats);
                playIconAnimators(appAnimator, v, windowTargetBounds, true);
                appAnimator.play(getOpeningWindowAnimators(v, targetCompats, windowTargetBounds, true));
                return appAnimator;
            }
        }

        return super.getClosingWindowAnimators(targetCompats);
    }
}

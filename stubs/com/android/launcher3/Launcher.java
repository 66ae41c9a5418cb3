/*
 * Stand-in for AOSP Launcher3's Launcher activity (host program, not rebuilt here). A plain Activity that
 * registers itself with LauncherAppState and shows the project's home views (layout launcher: workspace,
 * scrim, dock, page indicator, drawer) with the first page and the drawer's apps bound. Its app transitions
 * come from the manager R.string.app_transition_manager_class names: an app tapped on an icon opens from it,
 * and its window's closing animation plays when the home screen shows again. Only members the project calls.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsTransitionController;
import com.android.launcher3.dragndrop.DragLayer;
import com.android.launcher3.logging.UserEventDispatcher;
import com.android.launcher3.model.ModelWriter;
import com.android.launcher3.states.InternalStateHandler;
import com.android.launcher3.util.PendingRequestArgs;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

import projekt.launcher.R;
import projekt.launcher.views.OffsetImageView;

import java.util.Collection;

public class Launcher extends BaseDraggingActivity implements LauncherExterns {
    private boolean started;
    private LauncherAppTransitionManagerImpl mAppTransitionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        app.mLauncher = this;
        mAppTransitionManager = (LauncherAppTransitionManagerImpl) LauncherAppTransitionManager.newInstance(this);
        setContentView(getLayoutInflater().inflate(R.layout.launcher, null));
        mDragLayer = findViewById(R.id.drag_layer);
        mWorkspace = findViewById(R.id.workspace);
        mHotseat = findViewById(R.id.hotseat);
        mAppsView = findViewById(R.id.apps_view);
        // The insets known so far (none until the window reports its bars to the root view).
        mDragLayer.setInsets(getDeviceProfile().mInsets);
        mWorkspace.bindAndInitFirstWorkspaceScreen();
        // Only the drawer's apps are bound here, on this thread; Launcher3 starts its model loader
        // for the current page instead, which binds home-screen items too. The model reaches this
        // activity through mLauncher, set above.
        app.mModel.forceReload(-1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LauncherAppState state = LauncherAppState.INSTANCE;
        if (state != null && state.mLauncher == this) {
            state.mLauncher = null;
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** The options an app is started with from the icon v: the transition manager's opening from it. */
    public ActivityOptions getActivityLaunchOptions(View v) {
        return mAppTransitionManager.getActivityLaunchOptions(this, v);
    }

    public DeviceProfile getDeviceProfile() {
        if (mDeviceProfile == null) {
            mDeviceProfile = LauncherAppState.getInstance(this).mInvariantDeviceProfile.getDeviceProfile(this);
        }
        return mDeviceProfile;
    }

    private final LauncherStateManager mStateManager = new LauncherStateManager(this);
    private Workspace mWorkspace;
    private AllAppsContainerView mAppsView;

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    public LauncherStateManager getStateManager() {
        return mStateManager;
    }

    public boolean isInState(LauncherState state) {
        return mStateManager.getState() == state;
    }

    /** Set while an app opened from the launcher covers it. */
    public boolean isForceInvisible() {
        return mForceInvisible;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public AllAppsContainerView getAppsView() {
        return mAppsView;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        InternalStateHandler.handleIntent(this, getIntent(), false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        InternalStateHandler.handleIntent(this, intent, true);
    }

    private LauncherCallbacks mLauncherCallbacks;

    @Override
    public void setLauncherCallbacks(LauncherCallbacks callbacks) {
        mLauncherCallbacks = callbacks;
    }

    public LauncherCallbacks getLauncherCallbacks() {
        return mLauncherCallbacks;
    }

    /** Told when the grid's sizes change; the stand-in's sizes only change with a new activity, so never. */
    public void addOnDeviceProfileChangeListener(DeviceProfile.OnDeviceProfileChangeListener listener) {
    }

    public SharedPreferences getSharedPrefs() {
        return Utilities.getPrefs(this);
    }

    private boolean mForceInvisible;

    /** Set while an app opened from the launcher covers it. */
    public void setForceInvisible(boolean invisible) {
        mForceInvisible = invisible;
    }

    /** Shown again after an app opened from an icon: that app's window closes back to the home screen. */
    @Override
    protected void onResume() {
        super.onResume();
        // This stub plays the closing animation itself on resume, with one closing target the size
        // of the display; in Launcher3 the system drives it through the launcher's registered
        // remote animation.
        if (mForceInvisible) {
            Rect window = new Rect(0, 0, getDeviceProfile().widthPx, getDeviceProfile().heightPx);
            mAppTransitionManager.getClosingWindowAnimators(new RemoteAnimationTargetCompat[]{
                    new RemoteAnimationTargetCompat(RemoteAnimationTargetCompat.MODE_CLOSING, window)}).start();
        }
        mForceInvisible = false;
    }

    private final ModelWriter mModelWriter = new ModelWriter();

    public ModelWriter getModelWriter() {
        return mModelWriter;
    }

    private final UserEventDispatcher mUserEventDispatcher =
            new UserEventDispatcher();

    public UserEventDispatcher getUserEventDispatcher() {
        return mUserEventDispatcher;
    }

    private Hotseat mHotseat;
    private AllAppsTransitionController mAllAppsController;
    private DragLayer mDragLayer;
    private final SearchGuard mSearchGuard = new SearchGuard();

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public AllAppsTransitionController getAllAppsController() {
        if (mAllAppsController == null) {
            mAllAppsController = new AllAppsTransitionController();
        }
        return mAllAppsController;
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public SearchGuard getSearchGuard() {
        return mSearchGuard;
    }

    /** Starts search activities for the launcher, when an app handles them. */
    public class SearchGuard {
        /** Starts the search; false when no app handles the intent. */
        public boolean isAllowed(Intent intent, Bundle options) {
            if (intent.resolveActivity(getPackageManager()) == null) {
                return false;
            }
            startActivity(intent, options);
            return true;
        }
    }

    /** Whether the "workspace locked" dialog is about to be shown; the stand-in has no such dialog. */
    public boolean canWorkspaceLockedDialogShow() {
        return false;
    }

    public boolean isWorkspaceLockedDialogShowing() {
        return false;
    }

    // Wallpaper offsets last sent by the workspace; this stand-in's one-page workspace never scrolls.
    public float getLastWallpaperOffsetX() {
        return 0f;
    }

    public float getLastWallpaperOffsetY() {
        return 0f;
    }

    /** Set while a preview of the home screen is taken; the stand-in draws nothing differently for it. */
    public void setIsTakingScreenshot(boolean takingScreenshot) {
    }

    /**
     * The window's root as the project finds it: a LauncherRootView (R.id.launcher) with the
     * wallpaper image (R.id.launcher_bg, empty unless a preview is taken) behind the content.
     */
    @Override
    public void setContentView(View view) {
        LauncherRootView root = new LauncherRootView(this);
        root.setId(R.id.launcher);
        OffsetImageView wallpaper = new OffsetImageView(this);
        wallpaper.setId(R.id.launcher_bg);
        root.addView(wallpaper);
        root.addView(view);
        super.setContentView(root);
    }

    /** Starts the bounce animations of newly bound items together (bindItems). */
    public static void playAnimators(AnimatorSet set,
            Collection<Animator> animators) {
        set.playTogether(animators);
        set.start();
    }

    /**
     * Finishes a widget drop that waited for the bind/configure result and releases the page; the
     * stand-in launcher binds no widgets, so there is nothing to finish.
     */
    public void completeAddition(int resultCode, int appWidgetId,
            PendingRequestArgs args, CellLayout dropLayout) {
    }

    /** Runs an action that waits for the activity result of requestCode; the stand-in starts none. */
    public void runWithRequestCode(int requestCode, Runnable action) {
    }

    /** Handles the task left pending by a recreated activity; the stand-in keeps none. */
    public void handlePendingTask() {
    }

    /** Runs the work deferred until the launcher is resumed; the stand-in defers none. */
    public void runDeferred() {
    }

    /** Runs the action left pending by an activity result; the stand-in keeps none. */
    public void runPendingAction() {
    }
}

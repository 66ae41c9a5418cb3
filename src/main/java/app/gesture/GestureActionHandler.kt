/*
 * Turns gesture preference values into launcher actions. performConfiguredGesture reads the action
 * key and the custom app package from the app preferences. It also decides whether the launcher
 * should skip its own haptic, then passes everything to dispatchGestureAction. That method runs
 * the matching helper and then plays a gesture haptic. Most helpers act only through the launcher
 * held by LauncherAppState and do nothing when no launcher instance exists. getActionLabelRes maps
 * the same action keys to string resources for their labels.
 */
package app.gesture

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import com.android.launcher3.AbstractFloatingView
import com.android.launcher3.CellLayout
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherState
import com.android.launcher3.Utilities
import com.android.launcher3.views.OptionsPopupView
import java.lang.reflect.InvocationTargetException
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.activities.SettingsActivity
import projekt.launcher.fragments.behaviour.GesturesFragment

object GestureActionHandler {
    /**
     * Unknown keys fall back to the "nothing" label. So do "edit_page" and "google_page", which
     * dispatchGestureAction handles but which have no entry here.
     */
    @JvmStatic
    fun getActionLabelRes(action: String): Int = when (action) {
        "qs_expand" -> R.string.gesture_action_qs_expand
        "qs_pulldown" -> R.string.gesture_action_qs_pulldown
        "assistant" -> R.string.gesture_action_open_assistant
        "all_apps" -> R.string.gesture_action_all_apps
        "google_search" -> R.string.gesture_action_google_search
        "sesame_search" -> R.string.gesture_action_sesame_search
        "app_search" -> R.string.gesture_action_app_search
        "custom_app" -> R.string.gesture_action_custom_app_dynamic
        "hide_content" -> R.string.gesture_action_hide_content
        "show_overview" -> R.string.gesture_action_show_overview
        "default_page" -> R.string.gesture_action_default_page
        "launcher_settings" -> R.string.gesture_action_launcher_settings
        "lock_screen" -> R.string.gesture_action_lock_screen_admin
        "show_iconpack" -> R.string.gesture_action_show_iconpack
        else -> R.string.gesture_action_nothing
    }

    /**
     * Opens the quick settings panel through the status bar service and does nothing if no
     * launcher exists. Any reflection failure is only printed, so callers never see it.
     */
    fun expandQuickSettings() {
        LauncherAppState.getInstanceNoCreate().mLauncher?.let { launcher ->
            try {
                callStatusBarMethod(launcher, "expandSettingsPanel")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun expandNotifications() {
        LauncherAppState.getInstanceNoCreate().mLauncher?.let { launcher ->
            try {
                callStatusBarMethod(launcher, "expandNotificationsPanel")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Launches a search activity by explicit package and class name. If that activity is missing,
     * the ActivityNotFoundException is swallowed and nothing happens.
     */
    fun startGoogleSearch() {
        LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
            try {
                val intent = Intent("android.intent.action.WEB_SEARCH")
                intent.setClassName(
                    "com.google.android.googlequicksearchbox",
                    "com.google.android.googlequicksearchbox.SearchActivity"
                )
                activity.startActivity(intent)
            } catch (ignored: android.content.ActivityNotFoundException) {
            }
        }
    }

    /**
     * Starts whichever activity handles the voice command action in a new task; a missing handler
     * is silently ignored.
     */
    fun startVoiceAssistant() {
        LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
            try {
                val intent = Intent("android.intent.action.VOICE_COMMAND")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } catch (ignored: android.content.ActivityNotFoundException) {
            }
        }
    }

    /**
     * Locks the device using the method chosen in "pref_lock_screen_mode", defaulting to device
     * admin. A mode value matching none of the three branches does nothing.
     */
    fun lockScreen(context: Context) {
        when (App.getPrefs()!!.getString(
            "pref_lock_screen_mode",
            "screen_lock_device_admin"
        )!!) {
            "screen_lock_device_admin" -> {
                LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
                    val dpm = activity.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                    // lockNow runs only when GesturesFragment.requestDeviceAdmin returns true;
                    // otherwise the screen is not locked.
                    if (GesturesFragment.requestDeviceAdmin(activity)) dpm.lockNow()
                }
            }

            "screen_lock_accessibility" -> {
                // GLOBAL_ACTION_LOCK_SCREEN exists only from Android P (API 28), so older devices
                // skip this path. The accessibility service is used only after
                // ensureAccessibilityEnabled returns true.
                if (Utilities.ATLEAST_P && GesturesFragment.ensureAccessibilityEnabled(context)) {
                    App.getInstance().accessibilityService
                        .performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)
                }
            }

            "screen_lock_rooted" -> {
                // Unlike the other branches, this one asserts the launcher is non-null, so it
                // throws NullPointerException when no launcher instance exists.
                RootScreenLocker.INSTANCE.lockScreen(LauncherAppState.getInstanceNoCreate().mLauncher!!)
            }
        }
    }

    @SuppressLint("WrongConstant", "PrivateApi")
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Looks up the public no-argument method with the given name on StatusBarManager and invokes
     * it on the "statusbar" system service. That class is not in the public SDK, hence the
     * reflection. The declared exceptions are left for the caller.
     */
    fun callStatusBarMethod(context: Context, methodName: String) {
        Class.forName("android.app.StatusBarManager")
            .getMethod(methodName)
            .invoke(context.getSystemService("statusbar"))
    }

    /**
     * The touch point is used only by "show_overview", to place the options popup.
     */
    fun performConfiguredGesture(
        context: Context,
        gestureKey: String,
        defaultValue: String,
        customAppPreferenceKey: String,
        isAllAppsOpen: Boolean,
        touchDownPoint: PointF
    ) {
        // The launcher's own haptic is skipped for the home-down gesture while system haptics are on
        val hasFeedback = (gestureKey == "pref_home_down_action" &&
                Settings.System.getInt(
                    context.contentResolver,
                    "haptic_feedback_enabled",
                    1
                ) == 1)

        // Both reads assert that the preferences and the returned strings are non-null.
        val action = App.getPrefs()!!.getString(gestureKey, defaultValue)!!
        val customApp = App.getPrefs()!!.getString(customAppPreferenceKey, "")!!

        dispatchGestureAction(
            context,
            action,
            customApp,
            isAllAppsOpen,
            touchDownPoint,
            hasFeedback
        )
    }

    /**
     * Returns false only when "custom_app" has no launch intent for its package; every other path
     * returns true. Example: with action "qs_expand" and hasFeedback false, it expands quick
     * settings, leaves the when, plays Utilities.gestureHaptic and returns true. With hasFeedback
     * true, it returns right after expanding and plays no haptic.
     */
    fun dispatchGestureAction(
        context: Context,
        action: String,
        customApp: String,
        isAllAppsOpen: Boolean,
        touchDownPoint: PointF,
        hasFeedback: Boolean
    ): Boolean {
        when (action) {
            "qs_expand" -> {
                expandQuickSettings()
                if (hasFeedback) return true
            }

            "qs_pulldown" -> {
                expandNotifications()
                if (hasFeedback) return true
            }

            "assistant" -> {
                startVoiceAssistant()
                if (hasFeedback) return true
            }

            "all_apps" -> {
                // When the drawer is already open, the gesture is consumed with no state change
                // and no haptic.
                if (isAllAppsOpen) return true
                LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
                    activity.getStateManager().goToState(LauncherState.ALL_APPS)
                }
                if (hasFeedback) return true
            }

            "google_search" -> {
                startGoogleSearch()
                if (hasFeedback) return true
            }

            "sesame_search" -> {
                startSesameSearch()
                if (hasFeedback) return true
            }

            "app_search" -> {
                // If the drawer search bar preference is off, nothing opens, yet the haptic still
                // plays when hasFeedback is false.
                if (App.getPrefs()!!.getBoolean("pref_show_drawer_search_bar", true)) {
                    // The transition animates only when the launcher is started and not
                    // force-invisible. Search starts in the completion callback, once the drawer
                    // state is reached.
                    LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
                        activity.getStateManager().goToState(
                            LauncherState.ALL_APPS,
                            !activity.isForceInvisible && activity.isStarted,
                            Runnable { activity.appsView.searchUiManager.startSearch() }
                        )
                    }
                }
                if (hasFeedback) return true
            }

            "custom_app" -> {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launchable activity. That case returns false and skips the haptic.
                val launchIntent = context.packageManager.getLaunchIntentForPackage(customApp)
                    ?: return false
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Utilities.launchActivity receives the component and a runnable that starts the
                // intent directly.
                Utilities.launchActivity(
                    context,
                    launchIntent.component,
                    null,
                    Runnable { context.startActivity(launchIntent) }
                )
                if (hasFeedback) return true
            }

            "hide_content" -> {
                // Toggles workspace items on each page independently, judging every page by its
                // shortcuts-and-widgets container.
                LauncherAppState.getInstanceNoCreate().mLauncher?.let { launcher ->
                    val paged = launcher.workspace
                    for (i in 0 until paged.childCount) {
                        // Each page is cast to CellLayout, so a page of any other type throws
                        // ClassCastException.
                        val screen = paged.getPageAt(i) as CellLayout
                        val container = screen.shortcutsAndWidgets
                        val isCurrent = paged.currentPage == i

                        val animator: ViewPropertyAnimator
                        // A visible container with non-zero alpha is hidden; a container that is
                        // not visible or is fully transparent is shown.
                        if (!(container.visibility != ViewGroup.VISIBLE || container.alpha == 0f)) {
                            // A visible container with alpha strictly between 0 and 1 is mid-fade
                            // and is left alone. For example, alpha 0.4 is skipped and alpha 1 is
                            // hidden.
                            if (container.visibility != ViewGroup.VISIBLE || container.alpha != 1f) continue
                            // Off-screen pages change instantly. Only the current page fades, and
                            // it becomes GONE only when the fade ends.
                            if (!isCurrent) {
                                container.alpha = 0f
                                container.visibility = ViewGroup.GONE
                                paged.setPageItemsHidden(false)
                                continue
                            }
                            animator = container.animate().alpha(0f)
                                .withEndAction {
                                    container.visibility = ViewGroup.GONE
                                    paged.setPageItemsHidden(false)
                                }
                        } else {
                            // The container is made visible first. Non-current pages then jump to
                            // alpha 1, while the current page fades in from 0.
                            paged.setPageItemsHidden(true)
                            container.visibility = ViewGroup.VISIBLE
                            if (!isCurrent) {
                                container.alpha = 1f
                                continue
                            }
                            container.alpha = 0f
                            animator = container.animate().alpha(1f)
                        }
                        animator.start()
                    }
                }
                if (hasFeedback) return true
            }

            "show_overview" -> {
                // Open floating views are closed first, then the default options popup is shown at
                // the touch coordinates.
                LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
                    AbstractFloatingView.closeAllOpenViews(activity, true)
                    OptionsPopupView.showDefaultOptions(activity, touchDownPoint.x, touchDownPoint.y)
                }
                if (hasFeedback) return true
            }

            "edit_page" -> {
                // The click handler gets a throwaway View built from the context. This case has no
                // hasFeedback check, so the haptic always follows.
                OptionsPopupView.onEditPageClicked(View(context))
            }

            "google_page" -> {
                LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
                    activity.getWorkspace().scrollToOverlay()
                }
                if (hasFeedback) return true
            }

            "default_page" -> {
                LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
                    activity.getWorkspace().moveToDefaultScreen()
                }
                if (hasFeedback) return true
            }

            "launcher_settings" -> {
                context.startActivity(Intent(context, SettingsActivity::class.java))
                if (hasFeedback) return true
            }

            "lock_screen" -> {
                lockScreen(context)
                if (hasFeedback) return true
            }

            "show_iconpack" -> {
                OptionsPopupView.onIconPackClicked(View(context))
                if (hasFeedback) return true
            }

            else -> return true
        }

        // Reached only by known actions that did not return early, which always includes
        // "edit_page".
        Utilities.gestureHaptic()
        return true
    }

    /**
     * Sends the search action to one fixed package. If no activity there handles it, the exception
     * is ignored and nothing opens.
     */
    fun startSesameSearch() {
        LauncherAppState.getInstanceNoCreate().mLauncher?.let { activity ->
            try {
                val intent = Intent("ninja.sesame.app.action.OPEN_SEARCH")
                intent.setPackage("ninja.sesame.app.edge")
                activity.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}

/*
 * Runs a gesture action named in a START_ACTION intent such as the one buildActionIntent produces.
 * onCreate splits actions into two groups. Six launcher-bound actions are wrapped in an
 * ActionStateHandler that is attached to a home intent; its init calls launchFromExtras with the
 * Launcher it receives. All other actions call launchFromExtras at once, with this activity as the
 * context. launchFromExtras reads the action and package extras and asks GestureActionHandler to
 * run them at the screen centre.
 */
package projekt.launcher.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.widget.Toast;

import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.states.InternalStateHandler;
import com.android.launcher3.util.UiThreadHelper;

import app.gesture.BaseActivity2;
import app.gesture.GestureActionHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;

import projekt.launcher.R;

public final class ActionHandlerActivity extends BaseActivity2 {

    /**
     * Single shared instance. The constructor ignores its argument, so null is passed.
     */
    public static final ActionIntentHelper intentHelper = new ActionIntentHelper(null);

    public static final class ActionStateHandler extends InternalStateHandler {

        /**
         * The full extras of the incoming intent, kept until init receives a Launcher.
         */
        public final Bundle data;

        public ActionStateHandler(Bundle bundle) {
            if (bundle == null) {
                UiThreadHelper.throwParameterIsNull("data");
                throw null;
            }
            this.data = bundle;
        }

        /**
         * Replays the stored action with the launcher as context and returns true. The boolean
         * argument is not read.
         */
        @Override
        public boolean init(Launcher launcher,
                            boolean z) {
            if (launcher != null) {
                ActionHandlerActivity.intentHelper.launchFromExtras(launcher, this.data);
                return true;
            }
            UiThreadHelper.throwParameterIsNull("launcher");
            throw null;
        }

    }

    public static final class ActionIntentHelper {

        public ActionIntentHelper(DefaultConstructorMarker launchContextProvider) {
        }

        /**
         * Builds an explicit intent for this package. For example, buildActionIntent("all_apps",
         * null) gives START_ACTION with action=all_apps and a null package extra, which
         * launchFromExtras later reads as an empty string.
         */
        public final Intent buildActionIntent(String action,
                                              String launchPackage) {
            if (action == null) {
                UiThreadHelper.throwParameterIsNull("action");
                throw null;
            }
            final Intent intent =
                    new Intent("projekt.launcher.action.START_ACTION").setPackage("projekt.launcher")
                            .putExtra("action", action)
                            .putExtra("package", launchPackage);
            UiThreadHelper.checkValueNotNull(intent, "Intent(ACTION)\n         \u2026A_PACKAGE, launchPackage)");
            return intent;
        }

        /**
         * Precondition: the bundle holds a non-null action string, or the call fails before
         * anything runs. A missing package becomes "".
         */
        public final void launchFromExtras(Context context, Bundle bundle) {
            final String action = bundle.getString("action");
            if (action == null) {
                UiThreadHelper.throwNullPointer();
                throw null;
            }
            UiThreadHelper.checkValueNotNull(action, "data.getString(EXTRA_ACTION)!!");
            final String packageExtra = bundle.getString("package");
            String pkg = packageExtra == null ? "" : packageExtra;
            UiThreadHelper.checkValueNotNull(pkg, "data.getString(EXTRA_PACKAGE) ?: \"\"");
            final DeviceProfile deviceProfile = LauncherAppState.getIDP(context).getDeviceProfile(context);
            // Actions are anchored at the screen centre. For example, a 1080x2340 profile gives
            // (540.0, 1170.0).
            final PointF pointF = new PointF(deviceProfile.widthPx / 2.0f, deviceProfile.heightPx / 2.0f);
            if (!GestureActionHandler.INSTANCE.dispatchGestureAction(
                    context,
                    action,
                    pkg,
                    false,
                    pointF,
                    true
            )) {
                // Shown when no handler ran the action.
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = getIntent();
        UiThreadHelper.checkValueNotNull(intent, "intent");
        if (UiThreadHelper.areEqual(intent.getAction(), "projekt.launcher.action.START_ACTION") && getIntent().hasExtra(
                "action")) {
            final String stringExtra = getIntent().getStringExtra("action");
            UiThreadHelper.checkValueNotNull(stringExtra, "intent.getStringExtra(EXTRA_ACTION)");
            int n = 0;
            // n becomes 1 only for these six actions, which are run through the Launcher itself.
            // Any other key, including an unknown one, goes straight to launchFromExtras.
            switch (stringExtra) {
                case "all_apps":
                case "app_search":
                case "show_iconpack":
                case "hide_content":
                case "show_overview":
                case "default_page": {
                    n = 1;
                    break;
                }
            }
            if (n != 0) {
                final Intent intent2 = getIntent();
                UiThreadHelper.checkValueNotNull(intent2, "intent");
                final Bundle extras = intent2.getExtras();
                // After hasExtra has passed, the extras cannot be null, but they are still
                // checked.
                if (extras == null) {
                    UiThreadHelper.throwNullPointer();
                    throw null;
                }
                UiThreadHelper.checkValueNotNull(extras, "intent.extras!!");
                final ActionStateHandler actionStateHandler = new ActionStateHandler(extras);
                // Home is started in its own task.
                final Intent homeIntent =
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                                .setPackage("projekt.launcher")
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                actionStateHandler.addToIntent(homeIntent);
                startActivity(homeIntent);
            } else {
                final ActionIntentHelper helper = intentHelper;
                final Intent intent3 = this.getIntent();
                UiThreadHelper.checkValueNotNull(intent3, "intent");
                final Bundle extras2 = intent3.getExtras();
                if (extras2 == null) {
                    UiThreadHelper.throwNullPointer();
                    throw null;
                }
                UiThreadHelper.checkValueNotNull(extras2, "intent.extras!!");
                helper.launchFromExtras(this, extras2);
            }
        }
        // Reached on every path, including a wrong action or a missing extra, so this activity
        // never stays on screen.
        finish();
    }

}

/*
 * Lets the user pick a gesture action and returns it as a legacy home-screen shortcut to the
 * caller that started the activity with ACTION_CREATE_SHORTCUT. onCreate lists the action labels
 * from resources in a RecyclerView whose adapter holds an ActionSelectListener for this activity.
 * Most actions become a START_ACTION intent, a label and an icon at once, and setShortcutResult
 * sets the result and finishes. The custom_app choice instead loads launcher apps on the worker
 * looper, comes back to the main thread and shows an app-picker dialog. progressDialog is the
 * state shared across those steps.
 */
package projekt.launcher.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.Intent.ShortcutIconResource;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherModel;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import app.gesture.ActionRunnable2;
import app.gesture.ActionSelectListener;
import app.gesture.AppChooserClickListener;
import app.gesture.AppListAdapter;
import app.gesture.BaseActivity2;
import app.gesture.ClickListener;
import app.gesture.GestureActionHandler;
import app.gesture.ThemeApplier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import projekt.launcher.R;

public final class ActionChooserActivity extends BaseActivity2 {

    /**
     * Holds the loading dialog for the custom_app path so that a later selection or onItemsLoaded
     * can dismiss it; it is null until custom_app is first chosen.
     */
    public ProgressDialog progressDialog;
    /**
     * Runs the launcher-item query on the launcher model's worker looper, which keeps it off the
     * UI thread.
     */
    public final Handler workerHandler = new Handler(LauncherModel.getWorkerLooper());
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so runnables posted here may touch views.
     */
    public final Handler mainHandler = new Handler();

    /**
     * Lists the shortcut actions, one row per entry in the shortcut_actions_entries resource.
     * Labels and values come from two string-array resources read in the constructor, and the row
     * count is taken from the labels alone.
     */
    public static final class ActionAdapter extends RecyclerView.Adapter {

        public final String[] entryLabels;
        public final String[] entryValues;
        public final Function1<String, Unit> onSelect;

        public ActionAdapter(
                Context context,
                Function1<? super String, Unit> onSelect) {
            // Null arguments are rejected before any resource is read.
            if (context == null) {
                UiThreadHelper.throwParameterIsNull("context");
                throw null;
            }
            if (onSelect == null) {
                UiThreadHelper.throwParameterIsNull("onSelect");
                throw null;
            }
            this.onSelect = (Function1<String, Unit>) onSelect;
            final String[] stringArray =
                    context.getResources().getStringArray(R.array.shortcut_actions_entries);
            UiThreadHelper.checkValueNotNull(stringArray, "context.resources.getStr\u2026shortcut_actions_entries)");
            this.entryLabels = stringArray;
            final String[] stringArray2 =
                    context.getResources().getStringArray(R.array.shortcut_actions_values);
            UiThreadHelper.checkValueNotNull(stringArray2, "context.resources.getStr\u2026.shortcut_actions_values)");
            this.entryValues = stringArray2;
        }

        @Override
        public int getItemCount() {
            return entryLabels.length;
        }

        /**
         * The cast holds because onCreateViewHolder only creates ActionViewHolder. Only the label
         * is bound here, since the click listener is attached once, in the holder's constructor.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                UiThreadHelper.throwParameterIsNull("holder");
                throw null;
            }
            ((ActionViewHolder) holder).titleView.setText(entryLabels[position]);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
            if (parent == null) {
                UiThreadHelper.throwParameterIsNull("parent");
                throw null;
            }
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            final View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.action_item, parent, false);
            UiThreadHelper.checkValueNotNull(view, "LayoutInflater.from(pare\u2026tion_item, parent, false)");
            return new ActionViewHolder(view);
        }
        
        /**
         * Inner rather than static, so each holder is tied to its adapter instance. The row layout
         * must contain a TextView with android.R.id.title, or the null check fails while the
         * holder is being created.
         */
        public final class ActionViewHolder extends RecyclerView.ViewHolder {
            
            public final TextView titleView;

            public ActionViewHolder(View itemView) {
                super(itemView);
                if (itemView == null) {
                    UiThreadHelper.throwParameterIsNull("itemView");
                    throw null;
                }
                final View titleViewFound = itemView.findViewById(android.R.id.title);
                UiThreadHelper.checkValueNotNull(titleViewFound, "itemView.findViewById(android.R.id.title)");
                titleView = (TextView) titleViewFound;
                // Set once per holder, not on each bind, because RecyclerView reuses the holder
                // for other rows.
                itemView.setOnClickListener(new ClickListener(0, this));
            }
        }
    }

    /**
     * Packs the target intent, label and icon into the legacy shortcut extras, reports RESULT_OK
     * (-1) and closes, so each direct action and the app-picker path end the activity here.
     */
    public final void setShortcutResult(
            Intent intent,
            String name,
            ShortcutIconResource icon) {
        final Intent result = new Intent();
        result.putExtra("android.intent.extra.shortcut.INTENT", intent);
        result.putExtra("android.intent.extra.shortcut.NAME", name);
        result.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", icon);
        setResult(-1, result);
        finish();
    }

    /**
     * Turns a chosen action key into the activity result. custom_app opens an app picker
     * asynchronously. Every other key becomes a START_ACTION intent with a null package, a label
     * resolved through GestureActionHandler, and an icon.
     */
    public final void handleActionSelection(String action) {
        if (UiThreadHelper.areEqual(action, "custom_app")) {
            // A dialog left from an earlier custom_app tap is dismissed first so that two cannot
            // stack.
            final ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setMessage(getString(R.string.backgrounded_dialog_loading));
            pd.setIndeterminate(true);
            // Not cancelable, so the user waits until the worker result arrives.
            pd.setCancelable(false);
            pd.show();
            this.progressDialog = pd;
            // Load the launcher apps off the main thread, then hand them back to it
            this.workerHandler.post(new Runnable() {
                @Override  // java.lang.Runnable
                public final void run() {
                    final List<LauncherActivityInfo> launcherItems = Utilities.getLauncherItems(ActionChooserActivity.this);
                    final Handler handler = ActionChooserActivity.this.mainHandler;
                    // The loaded list reaches the main thread inside this runnable, so the worker
                    // thread itself never touches views.
                    final ActionRunnable2 r1 = new ActionRunnable2(0, ActionChooserActivity.this, launcherItems);
                    handler.post(r1);

                }
            });
            return;
        }
        Intent intent = ActionHandlerActivity.intentHelper.buildActionIntent(action, null);
        String label = this.getString(GestureActionHandler.getActionLabelRes(action));
        UiThreadHelper.checkValueNotNull(label, "getString(GestureUtils.g\u2026estureActionName(action))");
        int icon = 0;
        // Only all_apps gets its own drawable. For example, app_search leaves icon at 0 and falls
        // back to the launcher's mipmap icon below.
        if (action.hashCode() == 1797711440 && action.equals("all_apps")) {
            icon = R.drawable.ic_allapps;
        }
        if (icon == 0) {
            ShortcutIconResource shortcutIconResourceValue = ShortcutIconResource.fromContext(this, R.mipmap.ic_launcher);
            UiThreadHelper.checkValueNotNull(shortcutIconResourceValue, "Intent.ShortcutIconResou\u2026is, R.mipmap.ic_launcher)");
            setShortcutResult(intent, label, shortcutIconResourceValue);
            return;
        }
        ShortcutIconResource shortcutIconResourceValue = ShortcutIconResource.fromContext(this, icon);
        UiThreadHelper.checkValueNotNull(shortcutIconResourceValue, "Intent.ShortcutIconResou\u2026e.fromContext(this, icon)");
        setShortcutResult(intent, label, shortcutIconResourceValue);
    }

    /**
     * Static forwarder that takes the activity explicitly and adds nothing beyond
     * handleActionSelection.
     */
    public static final void selectAction(ActionChooserActivity actionChooserActivity, String action) {
        actionChooserActivity.handleActionSelection(action);
    }

    /**
     * Runs after the worker load has finished. The isDestroyed check drops the result if the
     * activity went away while apps were loading, because a dialog cannot be shown for a destroyed
     * activity.
     */
    public static final void onItemsLoaded(ActionChooserActivity actionChooserActivity, List launcherItems) {
        if (!actionChooserActivity.isDestroyed()) {
            final ProgressDialog progressDialog = actionChooserActivity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The same adapter backs the dialog list and is passed to the click listener.
            final AppListAdapter adapter = new AppListAdapter(actionChooserActivity, launcherItems, null, false);
            final AlertDialog.Builder dialog = new AlertDialog.Builder(actionChooserActivity);
            final AppChooserClickListener onItemClickListener = new AppChooserClickListener(actionChooserActivity, adapter);
            dialog.setAdapter(adapter, onItemClickListener);
            dialog.show();
        }
    }

    /**
     * Static forwarder to setShortcutResult, so the app-picker path ends the same way as the
     * direct actions.
     */
    public static final void finishWithShortcut(ActionChooserActivity actionChooserActivity, Intent launchIntent, String name, ShortcutIconResource iconResource) {
        actionChooserActivity.setShortcutResult(launchIntent, name, iconResource);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        UiThreadHelper.checkValueNotNull(intent, "intent");
        // Only shortcut-creation requests are served. Any other launch closes at once without
        // setting a result.
        if (!UiThreadHelper.areEqual(intent.getAction(), Intent.ACTION_CREATE_SHORTCUT)) {
            finish();
            return;
        }
        new ThemeApplier(this).applyTheme();
        final RecyclerView recyclerView = new RecyclerView(this);
        // Orientation 1 means vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(new ActionAdapter(this,
                new ActionSelectListener(this)));
        setContentView(recyclerView);
        final ActionBar actionBarCompat = getActionBarCompat();
        if (actionBarCompat != null) {
            final ActionBar actionBarImpl = actionBarCompat;
            actionBarImpl.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
            actionBarCompat.setDisplayHomeAsUpEnabled(true);
            Utilities.themeActionBar(this, actionBarCompat);
            actionBarCompat.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // The inflated toolbar replaces the stock title. settings_toolbar must contain
            // R.id.title, R.id.back and R.id.search, because each one is dereferenced.
            final View inflate = this.getLayoutInflater().inflate(R.layout.settings_toolbar, null);
            ((TextView) inflate.findViewById(R.id.title)).setText(R.string.shortcut_gesture_action_select);
            inflate.findViewById(R.id.back).setOnClickListener(new ClickListener(1, this));
            final View viewById = inflate.findViewById(R.id.search);
            UiThreadHelper.checkValueNotNull(viewById, "findViewById<View>(R.id.search)");
            // Search is hidden but keeps its space, so the title does not shift.
            viewById.setVisibility(View.INVISIBLE);
            actionBarImpl.setCustomView(inflate);
        }
    }

}

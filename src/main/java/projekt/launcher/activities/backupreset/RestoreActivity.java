/*
 * Shows what a backup file holds and lets the user start restoring it. onCreate works out the
 * backup path from the intent and builds the toolbar title from its file name. It then starts
 * LoadBackupTask, which checks on a background thread whether the zip has wallpaper, settings and
 * home screen data, and posts the results and a preview image back to the UI thread. The
 * progressDialog field is shared by the task and startRestore: the task shows it before loading
 * and clears it afterwards, and startRestore only begins a restore while it is null. Going back,
 * pressing home in the toolbar or pausing all finish the activity.
 */
package projekt.launcher.activities.backupreset;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import androidx.appcompat.app.ActionBar;
import app.gesture.ApplyBackupListener;
import app.gesture.BackClickListener2;
import app.gesture.BaseActivity2;
import app.gesture.BitmapRestoreTask;
import app.gesture.CheckboxUpdater;
import app.gesture.InvalidBackupNotifier;
import app.gesture.RestoreFileThread;
import app.gesture.ThemeApplier;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import projekt.launcher.App;
import projekt.launcher.R;

public class RestoreActivity extends BaseActivity2 {

    public static final String TAG = RestoreActivity.class.getSimpleName();

    /**
     * Non-null while the load task or a restore is in progress; startRestore treats null as
     * meaning nothing else is running.
     */
    public ProgressDialog progressDialog;
    public ImageView previewImage;
    public CheckBox wallpaperCheckBox;
    public CheckBox settingsCheckBox;
    public CheckBox homescreenCheckBox;
    /**
     * Holds either a plain file path or a URI string, depending on how the activity was opened; it
     * is set in onCreate.
     */
    public String backupPath;

    public void startRestore(View v) {
        final String path = backupPath;
        // While a dialog is showing, a tap does nothing, so no restore thread starts during
        // loading or while a restore dialog is up.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null,
                    getString(R.string.restore_loading), true, false);
            new RestoreFileThread(this, path).start();
        }
    }

    public String getFileName(String path) {
        try {
            if (!new File(path).exists()) {
                throw new IOException("Could not find path, or was passed an invalid URI");
            } else {
                return new File(path).getName();
            }
        } catch (IOException e) {
            Uri uri = Uri.parse(path);
            if (uri != null && uri.getLastPathSegment() != null) {
                return uri.getLastPathSegment();
            }
            return "";
        }
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set theme
        final ThemeApplier helper = new ThemeApplier(this);
        helper.applyTheme();
        // The enter animation waits until LoadBackupTask.onPostExecute starts it, after the backup
        // contents have been checked.
        postponeEnterTransition();
        setContentView(R.layout.restore_activity);
        // check for whether backup is passed to the file from various callers
        backupPath = getIntent().getStringExtra("file_path");
        // The intent data is read only when no file_path extra was given.
        if (backupPath == null && getIntent().getData() != null) {
            backupPath = getIntent().getData().toString();
            // Only URIs ending in .backup are added to the remembered list kept in locked prefs.
            if (backupPath.endsWith(".backup")) {
                // remember externally opened backup files
                final SharedPreferences prefs = App.getLockedPrefs();
                final Set<String> paths = prefs.getStringSet(
                        "added_restore_files", new HashSet<String>());
                // The set from getStringSet must not be changed in place, so a copy is edited and
                // stored instead.
                final Set<String> newPaths = new HashSet<>(paths);
                newPaths.add(backupPath);
                prefs.edit().putStringSet("added_restore_files", newPaths)
                        .apply();
            }
        } else if (backupPath != null && backupPath.contains("/document/") &&
                backupPath.contains(":")) {
            // map uri-like document paths to a storage file path
            backupPath = backupPath.replace("/document/", "/storage/");
            // For example, "/document/primary:Backups/a.backup" becomes
            // "/storage/primary/Backups/a.backup".
            backupPath = backupPath.replace(":", "/");
        }
        // custom toolbar header showing the backup name
        final View headerView = getLayoutInflater().inflate(R.layout.profile_toolbar,
                null, false);
        final ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            Utilities.themeActionBar(this, actionBar);
            String backupName = getFileName(backupPath);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(headerView);
            final View custom = actionBar.getCustomView();
            final View back = custom.findViewById(R.id.back);
            final TextView title = custom.findViewById(R.id.title);
            back.setOnClickListener(new BackClickListener2(this));
            // Drops the extension, so "home.backup" is shown as "home".
            title.setText(backupName.replace(".backup", ""));
        }
        previewImage = findViewById(R.id.preview_image);
        wallpaperCheckBox = findViewById(R.id.checkbox_wallpaper);
        settingsCheckBox = findViewById(R.id.checkbox_settings);
        homescreenCheckBox = findViewById(R.id.checkbox_homescreen);
        findViewById(R.id.backup_apply).setOnClickListener(new ApplyBackupListener(this));
        // This has to run after the checkboxes and previewImage are looked up, because the task
        // posts its results to those views.
        new LoadBackupTask(this, backupPath).execute();
        Utilities.changeActivityTheme(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                exitActivity();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the activity finishes on pause, leaving the app never comes back to this screen;
        // it has to be opened again.
        exitActivity();
    }

    // inspects the backup contents, holding the activity only through a weak reference
    public static class LoadBackupTask extends AsyncTask<Void, Void, Void> {

        /**
         * Held weakly so that a finished activity can be collected while the task runs; every
         * callback checks for null first.
         */
        public WeakReference<RestoreActivity> activityRef;
        public String backupPath;

        public LoadBackupTask(RestoreActivity context, String path) {
            activityRef = new WeakReference<>(context);
            backupPath = path;
        }

        /**
         * A null bitmap, such as one from a backup with no preview, shows the placeholder image
         * instead.
         */
        public static void setPreview(Bitmap preview, RestoreActivity context) {
            if (preview == null) {
                context.previewImage.setImageResource(R.drawable.no_image_available);
            } else {
                context.previewImage.setImageBitmap(preview);
            }
        }

        public static void showInvalidBackupError(RestoreActivity context) {
            Toast.makeText(context, R.string.backup_reset_restore_invalid,
                    Toast.LENGTH_LONG).show();
            // There is nothing to restore, so the screen closes right after the message.
            context.exitActivity();
        }

        public static void setCheckboxesEnabled(RestoreActivity context, boolean wallpaper, boolean settings, boolean workspace) {
            context.wallpaperCheckBox.setEnabled(wallpaper);
            context.settingsCheckBox.setEnabled(settings);
            context.homescreenCheckBox.setEnabled(workspace);
        }

        @Override
        public Void doInBackground(Void... params) {
            // If the activity is already gone, no checks are done and the method just returns.
            final RestoreActivity context = activityRef.get();
            if (context != null) {
                // check whether backup contains wallpaper / homescreen / settings
                boolean wallpaperEnabled = false;
                boolean settingsEnabled = false;
                boolean workspaceEnabled = false;
                // An IOException skips the preview and leaves the failing check and every later
                // flag false.
                try {
                    wallpaperEnabled = UiThreadHelper.zipContainsEntry(backupPath,
                            "wallpaper.png");
                    settingsEnabled = UiThreadHelper.zipContainsEntry(backupPath,
                            "projekt.launcher_preferences.xml");
                    workspaceEnabled = UiThreadHelper.zipContainsEntry(backupPath,
                            "launcher.db");
                    context.runOnUiThread(new CheckboxUpdater(context, wallpaperEnabled,
                            settingsEnabled, workspaceEnabled));
                    // attempt to parse out / show preview
                    final Bitmap preview = UiThreadHelper.loadBitmapFromBackup(backupPath,
                            "preview.png");
                    context.runOnUiThread(new BitmapRestoreTask(preview, context));
                } catch (IOException ignored) {
                }
                // if none of wallpaper, settings or workspace is present, backup was not valid
                if (!wallpaperEnabled && !settingsEnabled && !workspaceEnabled) {
                    context.runOnUiThread(new InvalidBackupNotifier(context));
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            final RestoreActivity context = activityRef.get();
            // The transition only starts if the dialog is still set; otherwise it is not started
            // here.
            if (context != null && context.progressDialog != null) {
                context.progressDialog.dismiss();
                context.progressDialog = null;
                context.startPostponedEnterTransition();
            }
        }

        @Override
        public void onPreExecute() {
            final RestoreActivity context = activityRef.get();
            if (context != null) {
                context.progressDialog = ProgressDialog.show(context, null,
                        context.getString(R.string.backgrounded_dialog_loading), true, false);
            }
        }
    }

    public void exitActivity() {
        finish();
    }
}

/*
 * Lets the user name and create a launcher backup. onCreate builds the screen, draws the
 * launcher's root view into previewBitmap and enables the apply button only for a non-blank title.
 * onBackupClick shows a progress dialog and starts BackupWorkerThread. createBackup writes the
 * preview and, if chosen, the current wallpaper to PNG files in the backup directory, zips them
 * with the selected databases and preferences file, deletes the PNGs and posts
 * BackupSuccessRunnable to the UI thread. Touches outside the title field hide the keyboard, and
 * back, up and onPause all finish the activity.
 */
package projekt.launcher.activities.backupreset;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherRootView;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import app.gesture.BackupSuccessRunnable;
import app.gesture.FileNameUtils;
import app.gesture.PreviewLayoutListener;
import app.gesture.BaseActivity2;
import app.gesture.BackupApplyClickListener;
import app.gesture.ThemeApplier;
import app.gesture.BackupWorkerThread;
import app.gesture.TitleTouchListener;
import androidx.appcompat.app.ActionBar;
import app.gesture.BackClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import projekt.launcher.R;
import projekt.launcher.views.OffsetImageView;

public class BackupActivity extends BaseActivity2 {
    public static final String logTag = BackupActivity.class.getSimpleName();
    /**
     * Shown by onBackupClick; this class never dismisses it.
     */
    public ProgressDialog progressDialog;
    public InputMethodManager inputMethodManager;
    public EditText titleInput;
    public CheckBox wallpaperCheckBox;
    public View bottomSheet;
    /**
     * Screenshot of the launcher taken in onCreate or later by PreviewLayoutListener; stays null
     * when no launcher instance exists, in which case an empty preview.png is still zipped.
     */
    public Bitmap previewBitmap;

    /**
     * Reads the checkbox states from the activity's views and does blocking file I/O; throws
     * IOException when an existing backup of the same name cannot be deleted or any write or copy
     * fails.
     */
    public static void createBackup(BackupActivity activity, String backupTitle) throws IOException {
        CheckBox settingsCheckBox = activity.findViewById(R.id.checkbox_settings);
        CheckBox homescreenCheckBox = activity.findViewById(R.id.checkbox_homescreen);

        File launcherDbImage = UiThreadHelper.getDatabaseFile("launcher.db");
        File iconsDbImage = UiThreadHelper.getDatabaseFile("app_icons.db");
        File widgetPreviewDbImage = UiThreadHelper.getDatabaseFile("widgetpreviews.db");
        // The preferences XML sits in shared_prefs, which lies next to the files directory inside
        // the app's data directory.
        File prefsImage = new File(activity.getFilesDir().getParent() + "/shared_prefs/", "projekt.launcher_preferences.xml");

        File backupRoot = UiThreadHelper.getBackupDir(activity);

        File backupFile = new File(backupRoot, FileNameUtils.withExtension(backupTitle, ".backup"));
        File wallpaperFile = new File(backupRoot, "wallpaper.png");
        File previewFile = new File(backupRoot, "preview.png");
        Log.d(logTag, previewFile.getAbsolutePath());
        // An older backup with the same name is replaced; if it cannot be deleted the method fails
        // before anything is written.
        if (!backupFile.exists()) {
            backupFile.getParentFile().mkdirs();
        } else if (!backupFile.delete()) {
            throw new IOException();
        }

        // save preview image
        if (previewFile.exists()) {
            previewFile.delete();
        } else {
            previewFile.getParentFile().mkdirs();
        }


        try (FileOutputStream outputStream = new FileOutputStream(previewFile)) {
            if (activity.previewBitmap != null) {
                activity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }
        }

        // A disabled checkbox means a live wallpaper is set (see onCreate), so the wallpaper is
        // saved only when the box is both checked and enabled; the same test later decides whether
        // its entry is zipped.
        if (activity.wallpaperCheckBox.isChecked() && activity.wallpaperCheckBox.isEnabled()) {
            if (wallpaperFile.exists()) {
                wallpaperFile.delete();
            } else {
                wallpaperFile.getParentFile().mkdirs();
            }

            try (FileOutputStream outputStream = new FileOutputStream(wallpaperFile)) {
                Bitmap wallpaper = UiThreadHelper.loadWallpaperBitmap(activity);

                if (wallpaper != null) {
                    wallpaper.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                }
            }
        }

        // create backup
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(backupFile));

        ZipEntry entryHomescreenDb = new ZipEntry("launcher.db");
        ZipEntry entryIconsDb = new ZipEntry("app_icons.db");
        ZipEntry entryWidgetDb = new ZipEntry("widgetpreviews.db");
        ZipEntry entrySettings = new ZipEntry("projekt.launcher_preferences.xml");
        ZipEntry entryWallpaper = new ZipEntry("wallpaper.png");
        ZipEntry entryPreview = new ZipEntry("preview.png");

        // the comment holds the source path until the entry is written
        entryHomescreenDb.setComment(launcherDbImage.getPath());
        entryIconsDb.setComment(iconsDbImage.getPath());
        entryWidgetDb.setComment(widgetPreviewDbImage.getPath());
        entrySettings.setComment(prefsImage.getPath());
        entryWallpaper.setComment(wallpaperFile.getPath());
        entryPreview.setComment(previewFile.getPath());

        //Prepare backup files
        Set<ZipEntry> backupFileEntries = new HashSet<>();
        // Entries sit in a HashSet, so their order inside the zip follows hash order, not the
        // order added; the preview entry is always included.
        backupFileEntries.add(entryPreview);
        if (settingsCheckBox.isChecked()) {
            backupFileEntries.add(entrySettings);
        }
        if (activity.wallpaperCheckBox.isChecked() && activity.wallpaperCheckBox.isEnabled()) {
            backupFileEntries.add(entryWallpaper);
        }
        // launcher.db, app_icons.db and widgetpreviews.db are included or left out together.
        if (homescreenCheckBox.isChecked()) {
            backupFileEntries.add(entryHomescreenDb);
            backupFileEntries.add(entryIconsDb);
            backupFileEntries.add(entryWidgetDb);
        }

        for (ZipEntry entry : backupFileEntries) {
            out.putNextEntry(entry);

            FileInputStream in = new FileInputStream(new File(entry.getComment()));

            try {
                // Clearing the comment once the path is read keeps the device path out of the
                // archive, because entry comments go into the central directory, which is written
                // only when the stream is closed.
                entry.setComment(null);
                byte[] b = new byte[1024];
                int count;

                // Copies in 1 KB chunks; a 2500-byte file takes reads of 1024, 1024 and 452 bytes
                // before read returns -1.
                while ((count = in.read(b)) > 0) {
                    out.write(b, 0, count);
                }
                out.closeEntry();
            } catch (Throwable error) {
                // On failure the input stream is closed, any close error is attached as
                // suppressed, and the original error is rethrown, as try-with-resources would do.
                try {
                    throw error;
                } finally {
                    try {
                        in.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
            }
            in.close();
        }

        // Cleanup files
        if (wallpaperFile.exists()) {
            wallpaperFile.delete();
        }

        if (previewFile.exists()) {
            previewFile.delete();
        }

        // Closing writes the central directory that completes the archive; only after that is the
        // success runnable posted.
        out.close();

        activity.runOnUiThread(new BackupSuccessRunnable(activity, backupFile));
    }

    /**
     * Runs the backup off the UI thread; cancelable is false, so back cannot dismiss the dialog.
     */
    public void onBackupClick(View v) {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.backup_loading), true, false);

        BackupWorkerThread thread = new BackupWorkerThread(this);
        thread.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        Rect titleViewRect = new Rect();
        Rect bottomSheetRect = new Rect();
        titleInput.getGlobalVisibleRect(titleViewRect);
        bottomSheet.getGlobalVisibleRect(bottomSheetRect);

        // Any touch outside the title field's on-screen bounds hides its cursor and the soft
        // keyboard; the event is still dispatched as usual.
        if (!titleViewRect.contains(x, y)) {
            titleInput.setCursorVisible(false);
            inputMethodManager.hideSoftInputFromWindow(titleInput.getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    public void showSuccessToast(File file) {
        Toast.makeText(BackupActivity.this, getString(R.string.backup_successful, file.getPath()), Toast.LENGTH_LONG).show();
    }

    /**
     * Returning false lets the EditText handle the touch itself once the cursor is shown.
     */
    public boolean onTitleTouch(View view, MotionEvent ev) {
        titleInput.setCursorVisible(true);
        view.performClick();
        return false;
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ThemeApplier(this).applyTheme();
        setContentView(R.layout.backup_activity);
        View customActionBarView = getLayoutInflater().inflate(R.layout.profile_toolbar, null, false);

        ActionBar bar = getActionBarCompat();
        if (bar != null) {
            Utilities.themeActionBar(this, bar);

            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            bar.setCustomView(customActionBarView);

            View v = bar.getCustomView();
            View back = v.findViewById(R.id.back);
            TextView titleText = v.findViewById(R.id.title);

            back.setOnClickListener(new BackClickListener(this));
            titleText.setText(R.string.backup);
        }

        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        final View backupApply = findViewById(R.id.backup_apply);

        backupApply.setOnClickListener(new BackupApplyClickListener(this));

        // With a live wallpaper set, the wallpaper option starts disabled and unchecked.
        boolean hasCustomWallpaper = UiThreadHelper.isLiveWallpaperSet(this);
        wallpaperCheckBox = findViewById(R.id.checkbox_wallpaper);
        wallpaperCheckBox.setEnabled(!hasCustomWallpaper);
        wallpaperCheckBox.setChecked(!hasCustomWallpaper);
        titleInput = findViewById(R.id.title);
        titleInput.setHint(R.string.backup_hint_text);
        titleInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        titleInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        bottomSheet = findViewById(R.id.bottom_sheet);
        // Defaults the title to today's date in the locale's format, so the apply button starts
        // enabled.
        titleInput.setText(SimpleDateFormat.getDateInstance().format(Calendar.getInstance().getTime()));
        titleInput.setOnTouchListener(new TitleTouchListener(this));
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A title of only spaces disables the button because trim leaves it empty.
                backupApply.setEnabled(s.length() > 0 && !TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backupApply.setEnabled(titleInput.getText().length() > 0);

        final ImageView previewImage = findViewById(R.id.preview_image);
        // A preview is made only when LauncherAppState holds a Launcher instance.
        Launcher launcher = LauncherAppState.INSTANCE.mLauncher;
        if (launcher != null) {
            final LauncherRootView rootView = launcher.findViewById(R.id.launcher);
            // The launcher's background view gets the wallpaper bitmap, aligned to the last
            // wallpaper offsets, so the screenshot shows it behind the icons; it is cleared again
            // after drawing.
            final OffsetImageView wallpaper = rootView.findViewById(R.id.launcher_bg);
            wallpaper.setImageBitmap(UiThreadHelper.loadWallpaperBitmap(this));
            wallpaper.setAlignment(launcher.getLastWallpaperOffsetX(), launcher.getLastWallpaperOffsetY());

            int rootWidth = rootView.getWidth();
            int rootHeight = rootView.getHeight();
            // Width or height 0 means the root view is not laid out yet, and a bitmap of zero size
            // cannot be created.
            if (rootWidth > 0 && rootHeight > 0) {
                launcher.setIsTakingScreenshot(true);
                // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 2340 root view gives a bitmap of
                // 10,108,800 bytes, about 10.1 MB.
                previewBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                rootView.draw(new Canvas(previewBitmap));
                previewImage.setImageBitmap(previewBitmap);
                launcher.setIsTakingScreenshot(false);
                wallpaper.setImageBitmap(null);
            } else {
                // Root view not laid out yet, take the screenshot once layout is done
                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                viewTreeObserver.addOnGlobalLayoutListener(new PreviewLayoutListener(this, viewTreeObserver, launcher, rootView, previewImage, wallpaper));
            }
        }

        Utilities.changeActivityTheme(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            closeActivity();
        }

        return true;
    }

    /**
     * Leaving the screen for any reason, such as switching apps, finishes the activity, so the
     * title and checkbox choices are not kept.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeActivity();
    }

    public void closeActivity() {
        finish();
    }
}

/*
 * Lists backup files taken from two backup directories, plus backup paths the user picked earlier
 * and that are remembered in locked preferences, and lets the user open, share, restore or delete
 * them. reloadBackups runs on every resume and refills the adapter's list, in which a null entry
 * marks the divider before the picked files. A floating action menu with a dimming shade view
 * holds the screen's actions, and a touch outside the open menu or a back press closes it first. A
 * long press reads which entries the backup zip holds and shows a bottom sheet styled by the theme
 * preference. Each row's thumbnail comes from a ThumbnailLoader task, which deletes a backup whose
 * read fails with a ZipException and then reloads the list.
 */
package projekt.launcher.activities.backupreset;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.appcompat.app.ActionBar;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import app.gesture.KnownLaunchers;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.gesture.BackupClickListener;
import app.gesture.BackupResetClickListener;
import app.gesture.ImportClickListener;
import app.gesture.BackupResetClickListener3;
import app.gesture.ImportSourceAdapter;
import app.gesture.ThemeApplier;
import app.gesture.BackupResetClickListener2;
import app.gesture.BackupResetThread;
import app.gesture.RestoreClickListener;
import app.gesture.BackupClickListener2;
import app.gesture.ShareClickListener;
import app.gesture.BaseActivity2;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipException;

import me.msfjarvis.floatingactionbutton.FloatingActionsMenu;
import me.msfjarvis.floatingactionbutton.LabeledFloatingActionButton;

import projekt.launcher.App;
import projekt.launcher.R;

public class BackupResetActivity extends BaseActivity2 {

  public RecyclerView recyclerView;
  public BackupAdapter backupAdapter;
  public FloatingActionsMenu fabMenu;
  public BottomSheetDialog bottomSheet;
  public ImageView shade;
  /**
   * Alpha the shade returns to when the menu closes; dimAlpha is the level it fades up to when the
   * menu opens, both over animationDuration milliseconds.
   */
  public float shadeAlpha = 0;
  public float dimAlpha = 0.3f;
  public long animationDuration = 200;

  /**
   * Shown instead of the list whenever updateEmptyState is told the adapter has no rows.
   */
  public RelativeLayout noBackupsPlaceholder;

  /**
   * Fades the shade back to shadeAlpha and collapses the menu; the end listener pins alpha to the
   * exact target once the fade finishes. Within this activity it is called only while the menu is
   * expanded, from touch and back handling.
   */
  public final void hideShade() {
    shade.animate()
      .alpha(shadeAlpha)
      .setDuration(animationDuration)
      .setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          shade.setAlpha(shadeAlpha);
        }
      });
    fabMenu.collapse();
  }

  /**
   * Request code 1 is the value onActivityResult checks to recognise the picked backup; the
   * chooser offers apps that can return content of type application/octet-stream.
   */
  public void onSelectBackupClicked(View v) {
    startActivityForResult(Intent.createChooser(
      new Intent().setType("application/octet-stream")
        .setAction(Intent.ACTION_GET_CONTENT),
      getString(R.string.backup_reset_select_backup)),
      1
    );
    fabMenu.collapse();
  }

  public void onBackupClicked(View v) {
    Intent intent = new Intent(BackupResetActivity.this, BackupActivity.class);
    startActivity(intent);
    fabMenu.collapse();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    int hitX = (int) event.getX();
    int hitY = (int) event.getY();
    Rect viewRect = new Rect();
    fabMenu.getGlobalVisibleRect(viewRect);
    // While the menu is open, a touch outside its visible rectangle only closes it: returning
    // false keeps the event from reaching any view, so a tap on a backup row behind the shade does
    // not open that backup.
    if (fabMenu.isExpanded() && !viewRect.contains(hitX, hitY)) {
      hideShade();
      return false;
    } else {
      return super.dispatchTouchEvent(event);
    }
  }

  public void onBackButtonClicked(View view) {
    onBackPressed();
  }

  /**
   * A null file does nothing. A thumbnail view, when given, is shared with RestoreActivity under
   * the transition name thumbnail; the picker path passes null and starts the activity without a
   * shared-element transition.
   */
  public final void openRestore(File file, View thumbnail) {
    if (file == null)
      return;
    Intent restoreActivity = new Intent(this, RestoreActivity.class);
    restoreActivity.putExtra("file_path", file.getPath());
    if (thumbnail == null) {
      startActivity(restoreActivity);
    } else {
      startActivity(restoreActivity, ActivityOptions.makeSceneTransitionAnimation(this, thumbnail, "thumbnail").toBundle());
    }
  }

  /**
   * Rebuilds the list from scratch: plain files from the backup directories first, then, if any
   * stored restore path still resolves to an existing file, a null divider entry followed by those
   * files. The stored path set is pruned and written back along the way.
   */
  public final void reloadBackups() {
    List<File> backups = new ArrayList<>();
    // A set, so the two directories collapse into one entry if they are the same path; its
    // iteration order is not fixed.
    Set<File> backupDirs = new HashSet<>();
    backupDirs.add(UiThreadHelper.getBackupDir(this));
    backupDirs.add(new File(getExternalFilesDir(null), "CFL/BACKUP"));
    boolean hasBackups = true;
    boolean missingDirs = false;
    // hasBackups carries whether the previously visited directory existed. Only when two
    // directories are visited and both are missing does the loop give up: the list is emptied and
    // missingDirs skips the stored-path step, leaving the stored set untouched. A single missing
    // directory just contributes no files.
    for (File directory : backupDirs) {
      if (!hasBackups && !directory.exists()) {
        backups = Collections.emptyList();
        missingDirs = true;
        break;
      }
      hasBackups = directory.exists();
      if (hasBackups) {
        // listFiles can return null on an I/O error; subdirectories are skipped, so only regular
        // files become rows.
        File[] files = directory.listFiles();
        if (files != null)
          for (File backup : files)
            if (backup.isFile())
              backups.add(backup);
      }
    }
    if (!missingDirs) {
      SharedPreferences lockedPrefs = App.getLockedPrefs();
      Set<String> restorePaths = lockedPrefs.getStringSet("added_restore_files", new HashSet<>());
      // The set returned by getStringSet must not be modified in place, so this copy is edited
      // instead. It starts with every stored path, a path leaves it only when it resolves to a
      // file that no longer exists, and whatever remains is stored again.
      Set<String> restoresToRemove = new HashSet<>(restorePaths);
      if (restorePaths.size() > 0) {
        // This first pass only counts paths that still resolve to an existing file, deciding
        // whether the divider and the picked-files section appear at all. A content URI whose path
        // is null is counted as present.
        int realCount = restorePaths.size();
        for (String restorePath : restorePaths) {
          Uri restoreUri = Uri.parse(restorePath);
          if (restorePath.startsWith("content://")) {
            if (restoreUri == null)
              continue;
            // Example: a content URI with path /media/Backups/a.backup maps to the external
            // storage path followed by /Backups/a.backup, since substring(6) keeps the slash after
            // media.
            String realPath = restoreUri.getPath();
            // Media paths are relative to the external storage root
            if (realPath != null && realPath.startsWith("/media/"))
              realPath = Environment.getExternalStorageDirectory().getPath() + realPath.substring(6);
            if (realPath != null && !new File(realPath).exists())
              realCount--;
          } else if (!new File(restorePath).exists()) {
            realCount--;
          }
        }
        if (realCount > 0) {
          // The null entry is the divider row; getItemViewType maps it to view type 0.
          backups.add(null);
          for (String restorePath : restorePaths) {
            Uri restoreUri = Uri.parse(restorePath);
            // Plain file paths are used as they are. A content URI never names an existing File,
            // so it falls to the branch below, which maps its path the same way as the counting
            // pass; a mapped path with no file behind it is dropped from the stored set.
            if (new File(restorePath).exists()) {
              backups.add(new File(restorePath));
            } else if (restoreUri != null) {
              String realPath = restoreUri.getPath();
              if (realPath != null && realPath.startsWith("/media/"))
                realPath = Environment.getExternalStorageDirectory().getPath() + realPath.substring(6);
              if (realPath == null)
                continue;
              if (new File(realPath).exists())
                backups.add(new File(realPath));
              else
                restoresToRemove.remove(restorePath);
            } else {
              restoresToRemove.remove(restorePath);
            }
          }
        }
      }
      // Written even when nothing was dropped; with no stored paths this stores an empty set.
      lockedPrefs.edit().putStringSet("added_restore_files", restoresToRemove).apply();
    }
    // The adapter's list is refilled in place, then the empty state follows from its count, in
    // which the divider entry also counts as a row.
    backupAdapter.backups.clear();
    backupAdapter.backups.addAll(backups);
    backupAdapter.notifyDataSetChanged();
    updateEmptyState(backupAdapter.getItemCount() == 0);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on each resume picks up files that were added or removed while another activity
    // was in front.
    reloadBackups();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the picker started with request code 1 is handled; a cancelled pick is ignored.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      Uri path = data.getData();
      if (path != null) {
        // The helper's resolved file path is preferred; if it is empty the raw URI path is used,
        // and if that is empty too nothing is stored or opened.
        String resolvedPath = UiThreadHelper.getPathFromUri(this, path);
        if (TextUtils.isEmpty(resolvedPath))
          resolvedPath = path.getPath();
        if (!TextUtils.isEmpty(resolvedPath)) {
          SharedPreferences lockedPrefs = App.getLockedPrefs();
          Set<String> paths = lockedPrefs.getStringSet("added_restore_files", new HashSet<>());
          // Copied for the same reason as in reloadBackups: the set from getStringSet must not be
          // changed in place.
          Set<String> newPaths = new HashSet<>(paths);
          newPaths.add(resolvedPath);
          lockedPrefs.edit().putStringSet("added_restore_files", newPaths).apply();
          // The picked file opens at once with no shared-element view; the next reload lists it
          // under the divider if it still resolves.
          openRestore(new File(resolvedPath), null);
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new ThemeApplier(this).applyTheme();
    setContentView(R.layout.backup_reset_activity);
    // Before Android Q, a backup folder at the old external-storage location is moved to the
    // current backup directory, but only when the new one does not exist yet, so existing backups
    // there are never overwritten.
    if (!Utilities.ATLEAST_Q) {
      File oldDir = new File(Environment.getExternalStorageDirectory() + "/hyperion/backups/");
      File newDir = UiThreadHelper.getBackupDir(this);
      if (oldDir.exists() && !newDir.exists())
        oldDir.renameTo(newDir);
    }
    LayoutInflater mInflater = getLayoutInflater();
    View mCustomView = mInflater.inflate(R.layout.profile_toolbar, null);
    ActionBar actionBar = getActionBarCompat();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
      Utilities.themeActionBar(this, actionBar);
      actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      actionBar.setCustomView(mCustomView);
      // The custom view is read back from the action bar so the back button and title are looked
      // up in the instance the bar holds.
      mCustomView = actionBar.getCustomView();
      ImageView backButton = mCustomView.findViewById(R.id.back);
      TextView title = mCustomView.findViewById(R.id.title);
      backButton.setOnClickListener(new BackupResetClickListener(this));
      title.setText(R.string.home_category_backup_reset_subcategory_backup_reset);
    }
    shade = findViewById(R.id.shade);
    fabMenu = findViewById(R.id.floating_actions_menu);
    fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
      @Override
      public void onMenuExpanded() {
        ViewCompat.setTranslationZ(fabMenu, 0);
        shade.setVisibility(View.VISIBLE);
        // Clearing the listener matters: a ViewPropertyAnimator keeps its listener across
        // animations, so the collapse listener would otherwise run at the end of this fade-in and
        // hide the shade again.
        shade.animate()
          .alpha(dimAlpha)
          .setDuration(animationDuration)
          .setListener(null);
      }
      @Override
      public void onMenuCollapsed() {
        ViewCompat.setTranslationZ(fabMenu, 4);
        // On collapse the shade fades out, then is removed from layout and its alpha pinned to
        // shadeAlpha.
        shade.animate()
          .alpha(shadeAlpha)
          .setDuration(animationDuration)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              shade.setVisibility(View.GONE);
              shade.setAlpha(shadeAlpha);
            }
          });
      }
    });
    LabeledFloatingActionButton backupButton = findViewById(R.id.backup_button);
    backupButton.setOnClickListener(new BackupResetClickListener2(this));
    LabeledFloatingActionButton browseButton = findViewById(R.id.browse_button);
    browseButton.setOnClickListener(new BackupResetClickListener3(this));
    // The installed package list is read once here and shared with the import listener, so it does
    // not refresh while the activity stays open.
    List<String> importPkgs = KnownLaunchers.getInstalledPackageNames(this);
    LabeledFloatingActionButton importButton = findViewById(R.id.import_button);
    importButton.setOnClickListener(new ImportClickListener(this, importPkgs));
    // One bottom sheet serves every long-pressed row; its content view is replaced before each
    // show.
    bottomSheet = new BottomSheetDialog(this, R.style.BottomSheetStyle);
    recyclerView = findViewById(R.id.recycler_view);
    // A one-column grid lays rows out like a vertical list.
    GridLayoutManager llm = new GridLayoutManager(this, 1);
    recyclerView.setLayoutManager(llm);
    noBackupsPlaceholder = findViewById(R.id.no_backups_placeholder);
    backupAdapter = new BackupAdapter();
    recyclerView.setAdapter(backupAdapter);
    // The adapter is still empty here, so the placeholder shows until onResume runs the first
    // reload.
    updateEmptyState(backupAdapter.getItemCount() == 0);
    Utilities.changeActivityTheme(this);
  }

  /**
   * Row positions in the dialog match indexes in importPkgs, since the same list backs both the
   * adapter and the click listener.
   */
  public void showImportDialog(final List<String> importPkgs, View parent) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setTitle(R.string.backup_import_dialog_title);
    dialog.setAdapter(
      new ImportSourceAdapter(this, importPkgs),
      new BackupClickListener(this, importPkgs)
    ).show();
  }

  public final void updateEmptyState(boolean empty) {
    if (empty) {
      recyclerView.setVisibility(View.GONE);
      noBackupsPlaceholder.setVisibility(View.VISIBLE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      noBackupsPlaceholder.setVisibility(View.GONE);
    }
  }

  @Override
  public void onBackPressed() {
    // An open menu takes the back press by collapsing; only a closed menu lets back navigation
    // proceed.
    if (fabMenu.isExpanded()) {
      hideShade();
    } else {
      backPressedDispatcher.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    // Every item is reported handled; only the home item finishes the activity.
    if (id == android.R.id.home) {
      finish();
    }
    return true;
  }

  public void onImportSourceSelected(List<String> importPkgs, DialogInterface dialog, int which) {
    // which is the clicked row's index into importPkgs. commit writes the chosen package
    // synchronously, so it is stored before the database is cleared and the launcher restarts.
    String pkg = importPkgs.get(which);
    Utilities.getDevicePrefs(this).edit().putString("data_import_src_pkg", pkg).commit();
    // Manually restart the Launcher
    LauncherAppState app = LauncherAppState.INSTANCE;
    // With no launcher instance the preference is still saved, but nothing is cleared or
    // restarted.
    if (app != null) {
      app.mLauncherProvider.clearDb();
      Utilities.restartLauncher();
    }
  }

  /**
   * Rows are backed by backups, where a null entry stands for the divider and every other entry is
   * a backup file; reloadBackups fills it.
   */
  public class BackupAdapter extends RecyclerView.Adapter {

    public List<File> backups = new ArrayList<>();
    public final BackupResetActivity activity = BackupResetActivity.this;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // View type 0 (a null entry) inflates the divider and type 1 the backup row. Both use the
      // same holder class, so divider rows also get click and long-click listeners.
      int layoutResId = viewType == 0 ? R.layout.backup_imports_divider : R.layout.backup_select_item;
      View itemView = getLayoutInflater().inflate(layoutResId, parent, false);
      return new BackupViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
      return backups.get(position) == null ? 0 : 1;
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

      public final BackupAdapter adapter = BackupAdapter.this;

      public BackupViewHolder(View v) {
        super(v);
        v.setOnClickListener(this);
        v.setOnLongClickListener(this);
      }

      /**
       * Only a successful delete reloads the list, closes the sheet and shows a toast naming the
       * file; a failed delete leaves everything as it was, sheet included.
       */
      public void deleteBackup(final File backupFile, final View v, View dialog) {
        boolean deleted = backupFile.delete();
        if (deleted) {
          reloadBackups();
          bottomSheet.dismiss();
          Toast.makeText(v.getContext(), getString(R.string.backup_delete_successful, backupFile.getName()),
            Toast.LENGTH_LONG).show();
        }
      }

      public void shareBackup(String currentTitle, String backupDir, View dialog) {
        bottomSheet.dismiss();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("application/octet-stream");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
          String.format(getString(R.string.share_content), getString(R.string.app_name), currentTitle));
        File backFile = new File(backupDir);
        // If the file is missing or unreadable, the sheet has already closed and no chooser
        // appears.
        if (backFile.exists() && backFile.canRead()) {
          shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(backFile));
          startActivity(Intent.createChooser(shareIntent,
            String.format(getString(R.string.share_briefing), getString(R.string.app_name))));
        }
      }

      public void restoreBackup(String backupDir, boolean wallpaper, boolean prefs, boolean database, View v) {
        // The dialog is indeterminate and cannot be cancelled by the user; it is handed to the
        // thread together with the three restore flags.
        ProgressDialog progressDialog = ProgressDialog.show(v.getContext(), null,
          getString(R.string.restore_loading), true, false);
        BackupResetThread backupResetThread = new BackupResetThread(this, backupDir, wallpaper, prefs, database, progressDialog);
        backupResetThread.start();
      }

      @Override
      public void onClick(View v) {
        // For the divider row the entry is null, so openRestore returns without doing anything.
        openRestore(backups.get(getAdapterPosition()), v.findViewById(R.id.thumbnail));
      }

      @Override
      public boolean onLongClick(View v) {
        // Divider rows return false so the long press is not consumed.
        File backupFile = backups.get(getAdapterPosition());
        if (backupFile != null) {
          String backupDir = backupFile.getPath();
          try {
            // The three flags record which entries the zip holds and go to the restore listener.
            // An IOException while reading the zip skips the sheet but still reports the long
            // press as handled.
            boolean wallpaperRestorable = UiThreadHelper.zipContainsEntry(backupDir, "wallpaper.png");
            boolean preferencesRestorable = UiThreadHelper.zipContainsEntry(backupDir, "projekt.launcher_preferences.xml");
            boolean databaseRestorable = UiThreadHelper.zipContainsEntry(backupDir, "launcher.db");
            View dialog = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog, null, false);
            View layout = dialog.findViewById(R.id.dialog_base);
            View share = dialog.findViewById(R.id.share_container);
            View restore = dialog.findViewById(R.id.restore_container);
            View delete = dialog.findViewById(R.id.delete_container);
            String prefTheme = Objects.requireNonNull(App.getPrefs().getString(
              "pref_launcher_theme", "transparent_theme"));
            // The sheet follows the launcher theme preference; an unrecognised value leaves both
            // the layout and window backgrounds as they were.
            switch (prefTheme) {
              case "black_theme":
                layout.setBackgroundResource(R.drawable.bg_bottom_sheet_black);
                setWindowBackground(bottomSheet, 0xff000000);
                break;
              case "dark_theme":
                layout.setBackgroundResource(R.drawable.bg_bottom_sheet_dark);
                setWindowBackground(bottomSheet, getResources().getColor(R.color.settings_window_color));
                break;
              case "transparent_theme":
                layout.setBackgroundResource(R.drawable.bg_bottom_sheet_transparent);
                setWindowBackground(bottomSheet, 0xff000000);
                break;
              case "light_theme":
                layout.setBackgroundResource(R.drawable.bg_bottom_sheet_light);
                // -1 is white; on Oreo and above it also switches on the light navigation bar
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) setWindowBackground(bottomSheet, 0xff000000);
                else setWindowBackground(bottomSheet, -1);
                break;
            }
            TextView title = dialog.findViewById(R.id.title);
            // Every occurrence of .backup is removed, so home.backup is titled home.
            final String currentTitle = backupFile.getName().replace(".backup", "");
            title.setText(currentTitle);
            share.setOnClickListener(new ShareClickListener(this, currentTitle, backupDir));
            restore.setOnClickListener(new RestoreClickListener(this, backupDir, wallpaperRestorable, preferencesRestorable, databaseRestorable));
            delete.setOnClickListener(new BackupClickListener2(this, backupFile, v));
            bottomSheet.setContentView(dialog);
            bottomSheet.show();
          } catch (IOException ignored) {
          }
          return true;
        }
        return false;
      }

      public final void setWindowBackground(BottomSheetDialog bottomSheetBase, int color) {
        // Below Android M the window is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
          return;
        Window window = bottomSheetBase.getWindow();
        if (window != null) {
          DisplayMetrics metrics = new DisplayMetrics();
          Display display = window.getWindowManager().getDefaultDisplay();
          display.getMetrics(metrics);
          Drawable insetColor = new GradientDrawable();
          Drawable backgroundColor = new GradientDrawable();
          ((GradientDrawable) backgroundColor).setShape(GradientDrawable.RECTANGLE);
          ((GradientDrawable) backgroundColor).setColor(color);
          // The first layer has no color and draws nothing; the second is the colored rectangle,
          // inset from the top by the display height in pixels, so only window area below that
          // height is painted. With a 1920-pixel display height, color starts at y = 1920.
          Drawable[] layers = {insetColor, backgroundColor};
          LayerDrawable layerDrawable = new LayerDrawable(layers);
          layerDrawable.setLayerInsetTop(1, metrics.heightPixels);
          window.setBackgroundDrawable(layerDrawable);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // -1 is 0xffffffff, opaque white, which the light theme passes on O and later; only
            // then is the navigation bar switched to light mode.
            if (color == -1) {
              View decor = window.getDecorView();
              decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
          }
        }
      }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BackupViewHolder backupViewHolder = (BackupViewHolder) holder;
      View v = backupViewHolder.itemView;
      TextView title = v.findViewById(R.id.title);
      TextView date = v.findViewById(R.id.date);
      ImageView image = v.findViewById(R.id.thumbnail);
      ProgressBar progressar = v.findViewById(R.id.progress_bar);
      File backup = backups.get(position);
      // Null entries are divider rows, and nothing is bound for them.
      if (backup != null) {
        String backupPath = backup.getPath();
        // The path is stored as the image tag because ThumbnailLoader reads its zip path from it
        // in the constructor.
        image.setTag(backupPath);
        String currentTitle = backup.getName();
        title.setText(currentTitle.replace(".backup", ""));
        // If the file is gone, lastModified returns 0 and the row shows the date of the epoch.
        long lastModified = new File(backupPath).lastModified();
        Date lastModifiedDate = new Date(lastModified);
        DateFormat dateFormat = DateFormat.getDateInstance();
        date.setText(String.format(getString(R.string.backup_last_modified),
          dateFormat.format(lastModifiedDate)));

        // The thumbnail stays hidden behind a spinner until the loader's onPostExecute shows
        // either the preview or a placeholder.
        image.setVisibility(View.INVISIBLE);
        progressar.setVisibility(View.VISIBLE);
        try {
          ThumbnailLoader backupLoader = new ThumbnailLoader(v);
          backupLoader.execute();
        } catch (OutOfMemoryError e) {
          progressar.setVisibility(View.GONE);
          image.setVisibility(View.VISIBLE);
          image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.no_image_available));
          image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
      }
    }

    @Override
    public int getItemCount() {
      return backups.size();
    }

  }

  /**
   * Loads a reduced preview image for one row off the main thread and applies it to that row when
   * done.
   */
  public static class ThumbnailLoader extends AsyncTask<Bitmap, Void, Bitmap> {

    /**
     * The row is held weakly so a pending task does not keep a discarded view alive; path is read
     * once, at construction, from the thumbnail's tag.
     */
    public WeakReference<View> viewRef;
    public String path;
    public boolean zipError;

    public ThumbnailLoader(View v) {
      viewRef = new WeakReference<>(v);
      path = (String) v.findViewById(R.id.thumbnail).getTag();
    }

    @Override
    public Bitmap doInBackground(Bitmap... ignore) {
      try {
        Bitmap preview = UiThreadHelper.loadBitmapFromBackup(path, "preview.png");
        if (preview != null) {
          return ThumbnailUtils.extractThumbnail(preview, preview.getWidth() / 4, preview.getHeight() / 4);
        }
      } catch (IOException e) {
        zipError = e instanceof ZipException;
      }
      return null;
    }

    @Override
    public void onPostExecute(Bitmap result) {
      // Nothing happens if the row view has already been collected.
      View v = viewRef.get();
      if (v != null) {
        ImageView image = v.findViewById(R.id.thumbnail);
        ProgressBar progressar = v.findViewById(R.id.progress_bar);
        boolean deleted = false;
        if (zipError) {
          // The path captured when the task was created is deleted, even if the row has since
          // been rebound to another backup.
          File corruptedFile = new File(path);
          // A successful delete reloads the list, which rebinds the rows, and the spinner is left
          // for that rebind. The cast relies on the row having been inflated with this activity's
          // inflater, so its context is the activity.
          deleted = corruptedFile.delete();
          if (deleted) {
            ((BackupResetActivity) image.getContext()).reloadBackups();
          }
        }
        // Otherwise the spinner gives way to the image: a preview is cropped to fill the view, the
        // placeholder is fitted inside it.
        if (!deleted) {
          progressar.setVisibility(View.GONE);
          image.setVisibility(View.VISIBLE);
          if (result == null) {
            image.setImageResource(R.drawable.no_image_available);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
          } else {
            image.setImageBitmap(result);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
          }
        }
      }
    }
  }
}

/*
 * A bottom sheet that shows details for a launcher item: title, package or component name,
 * installer, version, an uninstall action, a system settings link, and the APK's MD5 fingerprint
 * with storage sizes. populateAndShow finds the views, fills most rows at once from PackageManager
 * and starts AppStorageTask on the thread pool. The task hashes the APK and sums the data folder
 * off the UI thread, holds the sheet only weakly, and in onPostExecute fills or hides the
 * fingerprint and storage rows. The action methods start activities, and most of them close the
 * sheet afterwards.
 */
package projekt.launcher.views;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.launcher3.AppInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherAppWidgetInfo;
import com.android.launcher3.PendingAddItemInfo;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Utilities;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.widget.WidgetsBottomSheet;

import common.ComponentLaunchListener;
import app.gesture.FileHasher;
import app.gesture.FingerprintCopyListener;
import app.gesture.AppIconLoadTask;
import app.gesture.InstallerClickListener;
import common.ItemLaunchListener;
import app.gesture.OpenInSettingsListener;
import app.gesture.PackageNameCopyListener;
import app.gesture.UninstallListener;
import app.gesture.VersionInfoListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.Locale;

import projekt.launcher.App;
import projekt.launcher.R;

public class AppInfoBottomSheet extends WidgetsBottomSheet {

    public AppInfoBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppInfoBottomSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * fingerprintRow and the other three view fields are assigned in populateAndShow before
     * AppStorageTask starts, so onPostExecute finds them set.
     */
    public View fingerprintRow;

    public View storageRow;

    public TextView fingerprintText;

    public TextView storageText;

    /**
     * Uses binary units: 512 gives "512 B", 1536 gives exp 1 and 1536/1024, so "1.5 KiB", and
     * 5242880 gives exp 2, so "5.0 MiB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + " B";
        double bytes = size;
        double unit = 1024;
        // exp is the whole part of the size's base-1024 logarithm; it picks both the unit letter
        // and the divisor.
        int exp = (int) (StrictMath.log(bytes) / StrictMath.log(unit));
        // charAt(exp - 1) maps exp 1..6 to K..E, and "i" plus the trailing "B" forms names such as
        // "KiB".
        return String.format(Locale.US, "%.1f %sB", bytes / StrictMath.pow(unit, exp), "KMGTPE".charAt(exp - 1) + "i");
    }

    public static class AppStorageTask extends AsyncTask<Void, Void, Void> {
        /**
         * The sheet is held weakly so a closed sheet can be collected while the task runs; both
         * steps check for null.
         */
        public WeakReference<AppInfoBottomSheet> sheetRef;
        public String packageName;
        public File apkFile;
        public File dataDir;
        public long dataSize;
        public String md5;

        public AppStorageTask(AppInfoBottomSheet v, String packageName) {
            sheetRef = new WeakReference<>(v);
            this.packageName = packageName;
        }

        /** The total size of the files under file; links are not followed, unreadable folders count 0. */
        public static long sizeOf(File file) {
            if (Files.isSymbolicLink(file.toPath())) return 0;
            File[] children = file.listFiles();
            // A regular file also ends here, because listFiles returns null for anything that is
            // not a directory.
            if (children == null) return file.isDirectory() ? 0 : file.length();
            long size = 0;
            for (File child : children) size += sizeOf(child);
            return size;
        }

        public static void copyFingerprint(AppInfoBottomSheet sheet, View view) {
            Utilities.copyTextView(sheet.fingerprintText);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // If the sheet is already gone, nothing is computed, and onPostExecute also finds it
            // gone.
            AppInfoBottomSheet sheet = sheetRef.get();

            if (sheet != null) {
                PackageManager pm = sheet.getContext().getPackageManager();
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                    apkFile = new File(appInfo.sourceDir);
                    dataDir = new File(appInfo.dataDir);
                    dataSize = sizeOf(dataDir);
                    // Summing the data folder and hashing the whole APK both read from disk, which
                    // is why they run in doInBackground.
                    md5 = FileHasher.calculateMD5(apkFile);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the package is missing, apkFile and dataDir stay null and onPostExecute
                    // hides the rows on the UI thread.
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            super.onPostExecute(v);

            AppInfoBottomSheet sheet = sheetRef.get();

            if (sheet != null) {
                // Both rows are hidden together when the package lookup failed, rather than
                // showing partial data.
                if (apkFile == null || dataDir == null) {
                    sheet.fingerprintRow.setVisibility(View.GONE);
                    AppInfoBottomSheet.getStorageRow(sheet).setVisibility(View.GONE);
                    return;
                }
                Context context = sheet.getContext();

                AppInfoBottomSheet.getFingerprintText(sheet).setText(md5);
                // The storage message gets the APK size first and the data folder size second,
                // both run through formatFileSize.
                sheet.storageText.setText(String.format(context.getString(R.string.storage_preference_message),
                        formatFileSize(apkFile.length()), formatFileSize(dataSize)));

                // The copy listener is attached only once the fingerprint text is filled in, so an
                // empty row is never clickable.
                sheet.fingerprintRow.setOnClickListener(new FingerprintCopyListener(sheet));
                sheet.fingerprintRow.setVisibility(View.VISIBLE);
                getStorageRow(sheet).setVisibility(View.VISIBLE);
            }
        }
    }

    public static void copySummary(View v) {
        // Copies the summary text of the row that was clicked.
        Utilities.copyTextView(v.findViewById(android.R.id.summary));
    }

    /**
     * If the activity is missing, the exception is swallowed and close is skipped, so the sheet
     * stays open.
     */
    public void launchComponent(Intent intent, String packageName, View view) {
        try {
            Utilities.launchActivity(
                    getContext(),
                    intent.getComponent(),
                    null,
                    new ComponentLaunchListener(this,packageName));

            close(true);
        } catch (ActivityNotFoundException ignored) {
            // Do nothing
        }
    }

    public void openAppDetails(ItemInfo shortcutInfo) {
        Context c = getContext();
        PackageManager pm = c.getPackageManager();
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(c);

        // The component comes from a different field for each item type; any other type leaves it
        // null and nothing opens.
        ComponentName componentName = null;
        if (shortcutInfo instanceof AppInfo) {
            componentName = ((AppInfo) shortcutInfo).componentName;
        } else if (shortcutInfo instanceof ShortcutInfo) {
            componentName = shortcutInfo.getTargetComponent();
        } else if (shortcutInfo instanceof PendingAddItemInfo) {
            componentName = ((PendingAddItemInfo) shortcutInfo).componentName;
        } else if (shortcutInfo instanceof LauncherAppWidgetInfo) {
            componentName = ((LauncherAppWidgetInfo) shortcutInfo).providerName;
        }

        if (componentName != null) {
            try {
                launcherApps.showAppDetailsForProfile(componentName, shortcutInfo.user, null, null);
            } catch (SecurityException | ActivityNotFoundException e) {
                Toast.makeText(c, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
                Log.e("PackageManagerHelper", "Unable to launch settings", e);
            }
        }
    }

    public void launchItem(ItemInfo info, View view) {
        // The sheet closes right after the launch call, whatever the outcome.
        Utilities.launchActivity(
                getContext(),
                null,
                info,
                new ItemLaunchListener(this, info));

        close(true);
    }

    public void openPlayStore(String packageName) {
        Context context = getContext();
        PackageManager pm = context.getPackageManager();
        LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(getContext());

        // The store listing opens as a web URL in a new task; nothing here handles a missing
        // handler for it.
        context.startActivity(new Intent().setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
    }

    public void uninstallPackage(String packageName, View view) {
        // ACTION_DELETE with a "package:" URI hands removal to the system uninstaller; the sheet
        // closes without waiting for a result.
        Intent uninstall = new Intent(Intent.ACTION_DELETE);
        uninstall.setData(Uri.parse("package:" + packageName));
        getContext().startActivity(uninstall);
        close(true);
    }

    public static View getStorageRow(AppInfoBottomSheet sheet) {
        return sheet.storageRow;
    }

    public static TextView getFingerprintText(AppInfoBottomSheet sheet) {
        return sheet.fingerprintText;
    }

    @Override
    public void onWidgetsBound() {
        // Unused
    }

    @Override
    public void populateAndShow(final ItemInfo itemInfo) {
        super.populateAndShow(itemInfo);

        // The item must have a target component here, since the package name and the shown name
        // are both taken from it.
        final String packageName = itemInfo.getTargetComponent().getPackageName();
        // With "show_component_names_in_info" on, the full flattened "package/class" string is
        // shown instead of the package name.
        String restrictedName = App.getPrefs().getBoolean("show_component_names_in_info", false) ?
                itemInfo.getTargetComponent().flattenToString() : packageName;

        ImageView appIcon = findViewById(R.id.app_icon);
        TextView title = findViewById(R.id.title);
        TextView packageNameView = findViewById(R.id.packageName);
        View installedBy = findViewById(R.id.installed_by);
        View version = findViewById(R.id.version);
        View uninstall = findViewById(R.id.uninstall);
        View openInSystemSettings = findViewById(R.id.open_in_system_settings);

        TextView installedByTitle = installedBy.findViewById(android.R.id.title);
        TextView installedBySummary = installedBy.findViewById(android.R.id.summary);
        TextView versionSummary = version.findViewById(android.R.id.summary);
        fingerprintRow = findViewById(R.id.fingerprint);
        fingerprintText = fingerprintRow.findViewById(android.R.id.summary);
        storageRow = findViewById(R.id.storage);
        storageText = storageRow.findViewById(android.R.id.summary);

        title.setText(itemInfo.title);
        packageNameView.setText(restrictedName);
        packageNameView.setOnClickListener(PackageNameCopyListener.INSTANCE);

        PackageManager pm = getContext().getPackageManager();

        String installingPackage = pm.getInstallerPackageName(packageName);
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

        // True only when an installer package is recorded for this app.
        boolean playStore = installingPackage != null && installingPackage.length() > 0
                && !installingPackage.equals("null");
        boolean systemApp = Utilities.isSystemApp(getContext(), launchIntent);

        if (playStore) {
            try {
                // If the installer package itself is not installed, this throws and the catch
                // hides the installer row.
                ApplicationInfo appInfo = pm.getApplicationInfo(installingPackage, 0);
                if (packageName.equals(installingPackage)) {
                    // When the item is its own installer, the installer row is hidden through
                    // the catch below.
                    throw new PackageManager.NameNotFoundException("You can't be installed by yourself!");
                } else {
                    installedBySummary.setText(appInfo.loadLabel(pm));
                    installedBy.setVisibility(View.VISIBLE);

                    // The row is made clickable only when the installer is the store app.
                    if ("com.android.vending".equals(installingPackage)) {
                        installedBy.setOnClickListener(new InstallerClickListener(this, launchIntent, packageName));

                        if (systemApp) {
                            // A system app whose recorded installer is the store is labelled
                            // "updated by" rather than "installed by".
                            installedByTitle.setText(getContext().getString(R.string.updated_by_preference_title));
                        }
                    } else {
                        installedBy.setClickable(false);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                installedBy.setVisibility(View.GONE);
            }
        } else {
            // With no recorded installer, the summary says system or adb depending on systemApp;
            // the row's visibility is not changed here.
            installedBySummary.setText(getContext().getString(systemApp ? R.string.installed_by_system : R.string.installed_by_adb));
        }

        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // The format string receives versionName first and versionCode second.
            versionSummary.setText(String.format(getContext().getString(R.string.version_preference_message),
                    packageInfo.versionName, packageInfo.versionCode));
            version.setVisibility(View.VISIBLE);
            version.setOnClickListener(VersionInfoListener.INSTANCE);
        } catch (PackageManager.NameNotFoundException e) {
            version.setVisibility(View.GONE);
        }

        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            // Shown only when neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP is set, so system
            // apps, including updated ones, get no uninstall row.
            uninstall.setVisibility(
                ((appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0)
                    ? View.VISIBLE
                    : View.GONE);
        } catch (PackageManager.NameNotFoundException e) {
            uninstall.setVisibility(View.GONE);
        }
        // The listener is attached even when the row is hidden.
        uninstall.setOnClickListener(new UninstallListener(this, packageName));

        // executeOnExecutor runs the task on the thread pool, in parallel, rather than on
        // AsyncTask's serial default executor.
        new AppStorageTask(this, packageName).executeOnExecutor(Utilities.THREAD_POOL_EXECUTOR);

        openInSystemSettings.setOnClickListener(new OpenInSettingsListener(this, itemInfo));

        View loadingProgress = findViewById(R.id.loading);
        // The icon loads through plain execute, on AsyncTask's default executor, with the progress
        // view passed along.
        new AppIconLoadTask(mLauncher, appIcon, loadingProgress, null, itemInfo).execute();
    }
}

/*
 * Background task that switches the launcher to a given icon pack. The constructor shows a
 * progress dialog at once. onPreExecute records the pack in the Sesame look-and-feel preferences
 * and on the host. doInBackground prepares the pack and loads an icon for each launcher activity
 * that has a component name. onPostExecute clears the icon cache, forces a model reload and
 * dismisses the dialog. The host and the dialog are held only through weak references, so each
 * step skips its work once the host has been collected.
 */
package app.gesture;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import java.lang.ref.WeakReference;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

import projekt.launcher.R;

public class IconPackLoadTask extends AsyncTask {
   public WeakReference<BitmapDrawableUtils> activityRef;
   public String iconPackPackage;
   /**
    * The dialog is held weakly, so it is dismissed only if it can still be reached when loading
    * finishes.
    */
   public WeakReference<ProgressDialog> dialogRef;

   public IconPackLoadTask(BitmapDrawableUtils host, String iconPack, IconPackRequest callback) {
      this.activityRef = new WeakReference<>(host);
      this.iconPackPackage = iconPack;
      Context context = host.mContext;
      Launcher mLauncher = LauncherAppState.getInstance(context).mLauncher;
      // The dialog is indeterminate and cannot be cancelled, and it is themed from the launcher
      // with the settings style. It appears during construction, before the task is executed.
      ProgressDialog dialog = ProgressDialog.show(new ContextThemeWrapper(mLauncher, R.style.SettingsTheme), null, context.getString(R.string.icon_pack_loading), true, false);
      this.dialogRef = new WeakReference<>(dialog);
   }

   public Object doInBackground(Object[] params) {
      BitmapDrawableUtils view = this.activityRef.get();
      if (view != null) {
         view.prepareIconPack(this.iconPackPackage, true);

         for(LauncherActivityInfo info : Utilities.getLauncherItems(view.mContext)) {
            ComponentName component = info.getComponentName();
            if (component != null) {
               view.loadComponentIcon(component);
            }
         }
      }

      return null;
   }

   public void onPostExecute(Object result) {
      BitmapDrawableUtils activity = this.activityRef.get();
      if (activity != null) {
         BitmapDrawableUtils.clearIconCache((SQLiteDatabase)null);
         LauncherAppState.INSTANCE.mModel.forceReload(-1);
         ProgressDialog dialog = this.dialogRef.get();
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }

   public void onPreExecute() {
      BitmapDrawableUtils activity = this.activityRef.get();
      if (activity != null) {
         Bundle sesameConfig = new Bundle();
         sesameConfig.putString("iconPackPkg", this.iconPackPackage);
         SesameFrontend.setLookFeelPreferences(sesameConfig);
         activity.setIconPackPackage(this.iconPackPackage);
         activity.onLoadStarted();
      }

   }
}

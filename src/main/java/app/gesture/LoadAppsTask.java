/*
 * Background task that fills the fragment's app list. doInBackground runs on a worker thread, gets
 * the launcher activities, wraps each in an AppInfo for the current user and adds it to appList.
 * onPostExecute then hides the given view and calls randomizeFragment. Both the view and the
 * fragment are held weakly, so the task does not keep them alive. Either step is skipped once its
 * referent has been collected.
 */
package app.gesture;

import android.content.pm.LauncherActivityInfo;
import android.os.AsyncTask;
import android.os.UserHandle;
import android.view.View;

import com.android.launcher3.AppInfo;
import com.android.launcher3.Utilities;

import java.lang.ref.WeakReference;
import java.util.List;

public class LoadAppsTask extends AsyncTask<Void, Void, Void> {

  public final WeakReference<View> viewRef;
  public final WeakReference<IconPreviewFragment> activityRef;

  public LoadAppsTask(View view, IconPreviewFragment appDrawerFragment) {
    this.activityRef = new WeakReference<>(appDrawerFragment);
    this.viewRef = new WeakReference<>(view);
  }

  @Override
  public Void doInBackground(Void... voids) {
    final IconPreviewFragment activity = this.activityRef.get();

    if (activity != null) {
      final List<LauncherActivityInfo> list = Utilities.getLauncherItems(
              activity.context);
      // Every entry is tagged with the user this process runs as.
      final UserHandle handle = android.os.Process.myUserHandle();
      final int size = list.size();
      for (int i = 0; i < size; ++i) {
        final LauncherActivityInfo info = list.get(i);
        final AppInfo appInfo = new AppInfo(activity.context, info, handle);
        // The title is set from the activity's label after the AppInfo is built.
        appInfo.title = info.getLabel();
        activity.appList.add(appInfo);
      }
    }

    return null;
  }

  @Override
  public void onPostExecute(Void result) {
    final View view = this.viewRef.get();

    if (view != null)
      view.setVisibility(View.GONE);

    IconPreviewFragment activity = this.activityRef.get();
    // isAdded guards against calling into a fragment that is detached from its activity but not
    // yet collected.
    if (activity != null && activity.isAdded()) {
      IconPreviewFragment.randomizeFragment(activity);
    }
  }
}

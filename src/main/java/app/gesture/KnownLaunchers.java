/*
 * Holds a fixed list of launcher sources and reports which of their package names are installed,
 * checking each one with Utilities.existsApp against the context's package manager and keeping the
 * providers' order.
 */
package app.gesture;

import android.content.Context;

import com.android.launcher3.Utilities;

import java.util.ArrayList;
import java.util.List;

public abstract class KnownLaunchers {

  public static final LauncherSource[] providers = new LauncherSource[]{
      new NovaLauncherSource(),
      new StorePackageInfo(),
  };

  /**
   * Get a list of the known launchers' package names that are installed
   */
  public static List<String> getInstalledPackageNames(Context context) {
    List<String> ret = new ArrayList<>();
    for (LauncherSource provider : providers) {
      final String pkg = provider.getPackageName();
      if (Utilities.existsApp(context.getPackageManager(), pkg)) {
        ret.add(pkg);
      }
    }
    return ret;
  }
}

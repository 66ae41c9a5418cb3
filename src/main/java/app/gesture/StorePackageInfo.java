/*
 * Gives this launcher source a fixed package name in place of the one LauncherSource would give.
 */
package app.gesture;

public class StorePackageInfo extends LauncherSource {

  @Override public String getPackageName() {
    return "com.actionlauncher.playstore";
  }
  
}

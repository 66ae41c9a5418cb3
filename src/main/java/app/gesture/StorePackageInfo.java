package app.gesture;

public class StorePackageInfo extends LauncherSource {

  /**
   * Returns this fixed package name on every call.
   */
  @Override public String getStorePackage() {
    return "com.actionlauncher.playstore";
  }
  
}

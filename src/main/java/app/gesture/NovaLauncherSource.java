/*
 * A launcher source that always reports one fixed package name.
 */
package app.gesture;

public class NovaLauncherSource extends LauncherSource {

  @Override public String getPackageName() {
    return "com.teslacoilsw.launcher";
  }
}

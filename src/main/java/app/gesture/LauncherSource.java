/*
 * Subclasses only have to report the launcher's package name.
 */
package app.gesture;

/**
 * Another launcher whose home-screen layout can be imported; KnownLaunchers lists the installed ones.
 */
public abstract class LauncherSource {

    public abstract String getPackageName();
}

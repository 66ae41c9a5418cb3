package app.gesture;

/**
 * An item that lives in the app drawer (an app or a drawer folder) rather than on the desktop or
 * dock; such items keep the drawer's icon size and label margin.
 */
public interface LauncherItem {
}

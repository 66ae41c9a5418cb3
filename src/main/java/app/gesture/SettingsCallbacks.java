/*
 * The position handed over is that of the tapped row in the list.
 */
package app.gesture;

/**
 * A settings list screen that reacts to a tap on one of its app rows.
 */
public interface SettingsCallbacks {
    void onItemClicked(int position);
}

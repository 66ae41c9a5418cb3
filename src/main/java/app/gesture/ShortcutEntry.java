package app.gesture;

/**
 * One shortcut of an IntentWithShortcuts; the pair only holds it.
 */
public interface ShortcutEntry {
}

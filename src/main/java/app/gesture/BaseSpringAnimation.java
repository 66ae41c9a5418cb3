package app.gesture;

import java.util.ArrayList;

/**
 * A value animated frame by frame by {@link AnimationController}; subclasses apply each new value.
 */
public abstract class BaseSpringAnimation implements SettingsMarker {
    /** Uptime of the last stepped frame; 0 until the first frame. */
    public long lastFrameTime = 0;
    public float value;
    public float velocity;
    public boolean running;
    public boolean startValueIsSet;
    /** Notified when the animation finishes; finished ones may be nulled and purged later. */
    public final ArrayList<Object> endListeners = new ArrayList<>();

    public abstract void setPropertyValue(float value);

    /** Removes the null slots, walking backwards so removals do not shift unchecked entries. */
    public static <T> void removeNullEntries(ArrayList<T> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == null) {
                list.remove(i);
            }
        }
    }
}

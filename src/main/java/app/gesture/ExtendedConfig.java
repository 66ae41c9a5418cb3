/*
 * A ClientEvent subclass with two string lists and a count, all null or zero until set. Two
 * distinct static instances are built when the class initializes.
 */
package app.gesture;

import java.util.List;

public class ExtendedConfig extends ClientEvent {
    public List<String> names;
    public List<String> tags;

    public int count;

    public static ClientEvent defaultInstance  = new ExtendedConfig();
    public static ClientEvent secondaryInstance = new ExtendedConfig();
}

/*
 * A class with no fields and only a no-argument constructor.
 */
package app.gesture;

import java.util.HashMap;

public class FontMap {

    public FontMap() {
        new HashMap<>();
    }

}

/*
 * Contract for objects that expose a Lifecycle through getSource().
 */
package app.gesture;

import androidx.lifecycle.Lifecycle;

public interface ValueSource {

    Lifecycle getSource();
}

/*
 * Callback receiving a dialog plus its selected indices and texts.
 */
package app.gesture;

import android.app.Dialog;

public interface MultiChoiceListener {
   boolean onMultiChoiceChanged(Dialog dialog, Integer[] which, CharSequence[] text);
}

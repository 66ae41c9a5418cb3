/*
 * Single shared dialog click listener that passes each dialog and button id to
 * Utilities.onDialogButtonClick; the private constructor leaves INSTANCE as the only instance.
 */
package app.gesture;

import android.content.DialogInterface;

import com.android.launcher3.Utilities;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    public static final DialogClickHandler2 INSTANCE = new DialogClickHandler2();

    private DialogClickHandler2()
    {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int paramInt) {
        Utilities.onDialogButtonClick(dialogInterface, paramInt);
    }
}

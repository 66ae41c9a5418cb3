/*
 * Stateless singleton: each click passes its dialog and button id straight to
 * ItemOrderManager.dismissDialog, so the closing behaviour lives there.
 */
package app.gesture;

import android.content.DialogInterface;

/**
 * Cancel of the new-folder dialog: closes it.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * The one shared instance; the private constructor stops others from being made.
     */
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ItemOrderManager.dismissDialog(dialog, which);
    }
}

/*
 * Holds one shared method reference to CustomizationFragment.dismissDialog; the private
 * constructor prevents instances.
 */
package app.gesture;

import android.content.DialogInterface;

/**
 * Dialog buttons that only close the dialog.
 */
public final class DismissActions {
    public static final DialogInterface.OnClickListener dismiss = CustomizationFragment::dismissDialog;

    private DismissActions() {
    }
}

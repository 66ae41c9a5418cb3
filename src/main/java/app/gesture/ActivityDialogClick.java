/*
 * Adapts a dialog button listener so each click, with its dialog and button code, is handed to a
 * shared launcher utility along with the stored activity.
 */
package app.gesture;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.launcher3.Utilities;

public final class ActivityDialogClick implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ActivityDialogClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int reason) {
        Utilities.handleDialogClick(activity, dialog, reason);
    }
}

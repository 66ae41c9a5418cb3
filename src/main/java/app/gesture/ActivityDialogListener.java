/*
 * Dialog click listener that hands the clicked dialog, the button or item index, and its activity
 * to Utilities.fMKZ9o1XAdkfybWeGwf.
 */
package app.gesture;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.launcher3.Utilities;

public final class ActivityDialogListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public ActivityDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Utilities.fMKZ9o1XAdkfybWeGwf(activity, dialog, which);
    }
}

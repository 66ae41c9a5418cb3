/*
 * Dialog button listener that passes the held preferences, the dialog and the pressed button to
 * IntegrationsFragment.applySesameSearchAction.
 */
package app.gesture;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Accepts the offer to open Sesame search with the home-button gesture.
 */
public final class SesameSearchClickListener implements DialogInterface.OnClickListener {
    private final SharedPreferences target;

    public SesameSearchClickListener(SharedPreferences target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntegrationsFragment.applySesameSearchAction(target, dialog, which);
    }
}

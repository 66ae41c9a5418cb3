/*
 * Dialog click callback that hands every click, along with the icon-pack adapter captured at
 * construction, to the fragment's onIconPackSelected.
 */
package app.gesture;

import android.content.DialogInterface;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    private final IconographyFragment fragment;
    private final IconPackAdapter action;

    public ActionDialogClickListener(IconographyFragment iconographyFragment, IconPackAdapter dialogAction) {
        this.fragment = iconographyFragment;
        this.action = dialogAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and clicked index pass through unchanged, so the fragment decides what the
        // chosen entry means.
        this.fragment.onIconPackSelected(this.action, dialogInterface, i);
    }
}

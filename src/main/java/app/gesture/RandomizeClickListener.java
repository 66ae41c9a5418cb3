/*
 * A click listener that passes the clicked view to IconPreviewFragment.styleFolderIconView. It
 * holds only the fragment, so it can be shared.
 */
package app.gesture;

import android.view.View;

/**
 * The shuffle button of the icon preview shows other apps.
 */
public final class RandomizeClickListener implements View.OnClickListener {
    private final IconPreviewFragment fragment;

    public RandomizeClickListener(IconPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.styleFolderIconView(view);
    }
}

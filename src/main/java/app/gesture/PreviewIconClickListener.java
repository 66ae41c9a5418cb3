/*
 * A click listener that passes the tapped view to IconPreviewFragment.styleWorkspaceIconView. It
 * holds only the fragment, so one instance can serve many icons.
 */
package app.gesture;

import android.view.View;

/**
 * A tap on a preview icon shows other apps.
 */
public final class PreviewIconClickListener implements View.OnClickListener {
    private final IconPreviewFragment fragment;

    public PreviewIconClickListener(IconPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.styleWorkspaceIconView(view);
    }
}

/*
 * A deferred swap of one preview icon. Both views are kept from construction and handed to
 * IconPreviewFragment.replacePreviewIcon when the runnable runs, so the swap can be posted for
 * later.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.BubbleTextView;

/**
 * Swaps a faded-out preview icon for its replacement.
 */
public final class ReplacePreviewIconRunnable implements Runnable {
    private final IconPreviewFragment fragment;
    private final View originalIcon;
    private final BubbleTextView replacementIcon;

    public ReplacePreviewIconRunnable(IconPreviewFragment fragment, View originalIcon, BubbleTextView replacementIcon) {
        this.fragment = fragment;
        this.originalIcon = originalIcon;
        this.replacementIcon = replacementIcon;
    }

    @Override
    public void run() {
        fragment.replacePreviewIcon(originalIcon, replacementIcon);
    }
}

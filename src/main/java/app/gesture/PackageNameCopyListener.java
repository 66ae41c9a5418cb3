/*
 * Stateless click listener shared through the single INSTANCE; its constructor is private, and
 * each click passes the clicked view to Utilities.copyTextView.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.Utilities;

public final class PackageNameCopyListener
        implements View.OnClickListener {

    public static final PackageNameCopyListener INSTANCE =
            new PackageNameCopyListener();

    private PackageNameCopyListener() {
    }

    @Override
    public final void onClick(final View view) {
        Utilities.copyTextView(view);
    }
}

/*
 * Forwards each view click to the Folder given at construction, so the folder can act as an
 * OnClickListener.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.folder.Folder;

public final class FolderClickListener implements View.OnClickListener {
    private final Folder folder;

    public FolderClickListener(Folder folder) {
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        this.folder.onClick(view);
    }
}

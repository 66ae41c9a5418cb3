/*
 * Runnable that calls runDeferredTask on the workspace it was built with, so the call can be
 * posted or queued.
 */
package app.gesture;

import com.android.launcher3.Workspace;

public final class WorkspaceRunnable implements Runnable {
    private final Workspace workspace;

    public WorkspaceRunnable(Workspace workspace) {
        this.workspace = workspace;
    }

    @Override
    public final void run() {
        workspace.runDeferredTask();
    }
}

/*
 * Carries a chooser activity and an item list so that running the task hands both to
 * ActionChooserActivity.onItemsLoaded. The list is passed on exactly as given to the constructor.
 */
package app.gesture;

import java.util.List;

import projekt.launcher.activities.ActionChooserActivity;

/**
 * Hands the apps loaded on the worker thread back to the shortcut chooser (id 0).
 */
public final class ActionRunnable2 implements Runnable {
    private final ActionChooserActivity activity;
    private final List items;

    public ActionRunnable2(int id, ActionChooserActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        ActionChooserActivity.onItemsLoaded(activity, items);
    }
}

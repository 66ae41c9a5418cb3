/*
 * Runnable holding a recents view and one of its task views, and starting split-screen for that
 * task when run.
 */
package app.gesture;

import com.android.quickstep.TaskSystemShortcut;
import com.android.quickstep.views.RecentsView;
import com.android.quickstep.views.TaskView;

public final class SplitScreenTask implements Runnable
{
	private final RecentsView recentsView;
	private final TaskView taskView;

	public SplitScreenTask(RecentsView view, TaskView task)
	{
		recentsView = view;
		taskView = task;
	}

	@Override
	public final void run()
	{
		TaskSystemShortcut.SplitScreen.startSplitScreen(recentsView, taskView);
	}
}

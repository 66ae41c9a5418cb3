/*
 * Runnable that captures a model writer, widget host and widget record, and when run asks the
 * writer to delete that app widget through the host; the three references are fixed at
 * construction.
 */
package app.gesture;

import com.android.launcher3.LauncherAppWidgetHost;
import com.android.launcher3.LauncherAppWidgetInfo;
import com.android.launcher3.model.ModelWriter;

public final class WidgetDeleteTask implements Runnable
{
	private final ModelWriter writer;
	private final LauncherAppWidgetHost host;
	private final LauncherAppWidgetInfo widgetInfo;

	public WidgetDeleteTask(ModelWriter launcherModelWriter, LauncherAppWidgetHost launcherAppWidgetHost, LauncherAppWidgetInfo launcherAppWidgetInfo)
	{
		writer = launcherModelWriter;
		host = launcherAppWidgetHost;
		widgetInfo = launcherAppWidgetInfo;
	}

	@Override
	public final void run()
	{
		writer.deleteAppWidget(host, widgetInfo);
	}
}

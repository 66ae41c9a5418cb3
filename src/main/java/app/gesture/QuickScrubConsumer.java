/*
 * Consumer carrying a controller, a task view and its position, and forwarding each accepted
 * result, cast to Boolean, to the controller's handleTaskResult.
 */
package app.gesture;

import com.android.quickstep.QuickScrubController;
import com.android.quickstep.views.TaskView;

import java.util.function.Consumer;

public final class QuickScrubConsumer implements Consumer {
   private final QuickScrubController controller;
   private final int position;
   private final TaskView taskView;

   public QuickScrubConsumer(QuickScrubController controller, TaskView taskView, int position) {
      this.controller = controller;
      this.taskView = taskView;
      this.position = position;
   }

   @Override
   public final void accept(Object result) {
      // A non-Boolean argument throws ClassCastException here; null passes through the cast.
      this.controller.handleTaskResult(this.taskView, this.position, (Boolean) result);
   }
}

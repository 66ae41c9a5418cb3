/*
 * A named runnable whose execute step removes the dispatcher's host from that host's own registry;
 * the format and its arguments go to NamedRunnable.
 */
package app.gesture;

public class LoggedTask extends NamedRunnable {
   public final TaskDispatcher dispatcher;

   public LoggedTask(TaskDispatcher dispatcher, String format, Object... args) {
      super(format, args);
      this.dispatcher = dispatcher;
   }

   public void execute() {
      this.dispatcher.host.registry.remove(this.dispatcher.host);
   }
}

/*
 * Wraps a batch of statements so that the executor's executeBatch call can be submitted as a
 * Callable. Any IOException from the batch propagates out of call.
 */
package app.gesture;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BatchCallable implements Callable {
   private final ItemEvent executor;
   private final String[] statements;

   public BatchCallable(ItemEvent executor, String[] statements) {
      this.executor = executor;
      this.statements = statements;
   }

   public final Object call() throws IOException {
      return this.executor.executeBatch(this.statements);
   }
}

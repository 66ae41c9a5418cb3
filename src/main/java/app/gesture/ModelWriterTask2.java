/*
 * Wraps a later call that updates model items and then verifies them, so the work can be handed
 * off as a Runnable.
 */
package app.gesture;

import com.android.launcher3.model.ModelWriter;

public final class ModelWriterTask2 implements Runnable {

  private final ModelWriter writer;
  private final Iterable items;
  private final ModelWriter.ModelVerifier verifier;

  public ModelWriterTask2(final ModelWriter writer,
      final Iterable items, final ModelWriter.ModelVerifier verifier) {
    this.writer = writer;
    this.items = items;
    this.verifier = verifier;
  }

  @Override
  public final void run() {
    // The stored writer, items and verifier go through in one call, so update and verification
    // happen together each time run executes.
    this.writer.updateItemsAndVerify(this.items, this.verifier);
  }
}

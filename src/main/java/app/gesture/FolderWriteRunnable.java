/*
 * Defers writing one folder to the model: the writer and folder are captured at construction, and
 * each run passes that folder to writeFolder.
 */
package app.gesture;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.model.ModelWriter;

public final class FolderWriteRunnable implements Runnable {
  private final ModelWriter modelWriter;
  private final FolderInfo folderInfo;

  public FolderWriteRunnable(ModelWriter modelWriter, FolderInfo folderInfo) {
    this.modelWriter = modelWriter;
    this.folderInfo = folderInfo;
  }

  @Override
  public final void run() {
    modelWriter.writeFolder(folderInfo);
  }
}

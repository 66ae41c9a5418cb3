/*
 * Wraps one model write as a Runnable so it can be handed to an executor or queue. When run, it
 * calls ModelWriter.addItemAndVerify with the resolver, content writer, item, stack trace and
 * verifier given at construction.
 */
package app.gesture;

import android.content.ContentResolver;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.model.ModelWriter;
import com.android.launcher3.util.ContentWriter;

public final class ModelWriterTask implements Runnable {
    private final ModelWriter modelWriter;
    private final ContentResolver resolver;
    private final ContentWriter contentWriter;
    private final ItemInfo item;
    /**
     * Passed to addItemAndVerify unchanged. It comes from whoever built the task, not from the
     * thread that later runs it.
     */
    private final StackTraceElement[] stackTrace;
    private final ModelWriter.ModelVerifier verifier;
    
    public ModelWriterTask(ModelWriter modelWriter, ContentResolver resolver, ContentWriter contentWriter, ItemInfo item, StackTraceElement[] stackTrace, ModelWriter.ModelVerifier verifier) {
        super();
        this.modelWriter = modelWriter;
        this.resolver = resolver;
        this.contentWriter = contentWriter;
        this.item = item;
        this.stackTrace = stackTrace;
        this.verifier = verifier;
    }
    
    @Override
    public final void run() {
        modelWriter.addItemAndVerify(resolver, contentWriter, item, stackTrace, verifier);
    }
}

package app.gesture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {

    public boolean keepInitial = false;
    public ItemEvent client;

    public List<QueryInput> queries = new ArrayList<>();
    public List<String> paths;
    public List<String> initialPaths;

    public QueryBuilder() {
    }

    public QueryBuilder(ItemEvent client) {
        this.client = client;
    }

    /**
     * Runs every queued query synchronously on the calling thread. A ShellTerminatedException
     * gives TERMINATED; any other IOException is reported and gives FAILED.
     */
    public final ClientResult fetchNow() {
        // A NoOpStringList placeholder is swapped for a real list so the task can add results to
        // it.
        if (initialPaths instanceof NoOpStringList) {
            initialPaths = new ArrayList<>();
        }

        ClientEvent result = new ClientEvent();
        result.initialPaths = initialPaths;
        // With keepInitial both result lists point to initialPaths
        result.paths = keepInitial ? initialPaths : paths;

        QueryTask task = client.createTask(queries, result);

        try {
            client.runTask(task);
        } catch (IOException e) {
            if (e instanceof ShellTerminatedException) {
                return ClientEvent.TERMINATED;
            }
            ErrorReporter.report(e);
            return ClientEvent.FAILED;
        }

        // Drop the shared reference again when keeping initial paths
        if (keepInitial)  result.paths = null;

        return result;
    }

    public void enqueue(ClientCallback callback) {
        // Without a callback nobody reads the results, so the placeholder list is dropped.
        if (initialPaths instanceof NoOpStringList && callback == null) {
            initialPaths = null;
        }

        Runnable queueTask = new AsyncQueryTask(this, callback);
        client.executor.execute(queueTask);
    }

    public QueryBuilder addPaths(String... paths) {
        // Null or empty input adds no query; the builder is returned either way for chaining.
        if (paths != null && paths.length > 0) {
            QueryInput query = PathsInput.of(paths);
            queries.add(query);
        }

        return this;
    }

    public ClientResult execute() {
        return fetchNow();
    }

    /**
     * Runs the queries on the calling thread and hands the result
     * to the callback through the dispatcher.
     *
     * @param callback The callback to invoke with the results.
     *                 Can be {@code null}, then the result is dropped.
     */
    public void executeAsync(ClientCallback callback) {
        ClientResult result = fetchNow();
        if (callback != null)
            CallbackDispatcher.dispatch(new CallbackRunnable(callback, result));
    }
}

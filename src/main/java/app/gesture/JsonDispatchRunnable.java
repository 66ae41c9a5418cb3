/*
 * Hands a fixed array of JSON objects to a handler when run, so the call can be posted for later.
 */
package app.gesture;

import org.json.JSONObject;

public final class JsonDispatchRunnable implements Runnable {
    private final JsonHandler target;
    private final JSONObject[] objects;

    public JsonDispatchRunnable(JsonHandler target, JSONObject[] objs) {
        this.target = target;
        this.objects = objs;
    }

    @Override
    public final void run() {
        target.handle(objects);
    }
}

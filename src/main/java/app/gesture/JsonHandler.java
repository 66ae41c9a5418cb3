/*
 * Callback that takes an array of JSON objects at once and returns nothing.
 */
package app.gesture;

import org.json.JSONObject;

/**
 * Takes the objects a JsonDispatchRunnable hands on when it runs.
 */
public interface JsonHandler {
    void handle(JSONObject[] objects);
}

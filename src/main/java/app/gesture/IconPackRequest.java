package app.gesture;

/**
 * The request an IconPackLoadTask is made with; the task reads nothing of it.
 */
public interface IconPackRequest {
}

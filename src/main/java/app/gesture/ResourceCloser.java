package app.gesture;

public final class ResourceCloser implements ResponseCall {
    public static final ResourceCloser INSTANCE = new ResourceCloser();

    /**
     * The argument must be a ResponseBody, or the cast throws ClassCastException.
     */
    @Override
    public Object apply(Object p1) {
        ((ResponseBody) p1).close();
        return ActionResult.INSTANCE;
    }
}

package app.gesture;

public final class CallAdapted<ResponseT, ReturnT> extends BaseCall<ResponseT, ReturnT> {
    public final Converter<ResponseT, ReturnT> adapter;

    public CallAdapted(RequestFactory requestFactory, ThemeMarker themeMarker, ResponseCall<ResponseBody, ResponseT> responseCall, Converter<ResponseT, ReturnT> adapter)
    {
        super(requestFactory, themeMarker, responseCall);
        this.adapter = adapter;
    }

    /**
     * Passes only the call to the converter given at construction; the objects array is not
     * forwarded.
     */
    @Override
    public ReturnT adapt(SuspendBlock<ResponseT> call, Object[] objects)
    {
        return adapter.adapt(call);
    }
}

package retrofit2;

import okhttp3.Call.Factory;
import okhttp3.ResponseBody;

public final class CallAdapted<ResponseT, ReturnT> extends HttpServiceMethod<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> adapter;

    public CallAdapted(RequestFactory requestFactory, Factory themeMarker, Converter<ResponseBody, ResponseT> responseCall, CallAdapter<ResponseT, ReturnT> adapter)
    {
        super(requestFactory, themeMarker, responseCall);
        this.adapter = adapter;
    }

    /**
     * Passes only the call to the call adapter given at construction; the objects array is not
     * forwarded.
     */
    @Override
    public ReturnT adapt(Call<ResponseT> call, Object[] objects)
    {
        return adapter.adapt(call);
    }
}

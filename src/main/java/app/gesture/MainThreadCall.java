/*
 * Adapts a call for a suspending caller: the delegate adapter wraps the call, and the wrapped call
 * is passed with the caller's continuation to one of two UiThreadHelper methods. The onMainThread
 * flag, fixed at construction, chooses which method runs.
 */
package app.gesture;

import com.android.launcher3.util.UiThreadHelper;

public final class MainThreadCall<ResponseT> extends BaseCall<ResponseT, Object> {
   public final Adapter<ResponseT, SuspendBlock<ResponseT>> delegate;
   /**
    * Chosen once in the constructor and read on every adapt call.
    */
   public final boolean onMainThread;

   public MainThreadCall(RequestFactory callFactory, ThemeMarker requestFactory,
         CastFunctionIface<ResponseContent, ResponseT> responseConverter,
         Adapter<ResponseT, SuspendBlock<ResponseT>> callAdapter, boolean onMainThread) {
      super(callFactory, requestFactory, responseConverter);
      this.delegate = callAdapter;
      this.onMainThread = onMainThread;
   }

   @Override
   public Object adapt(SuspendBlock<ResponseT> call, Object[] args) {
      SuspendBlock adaptedCall = this.delegate.adapt(call);
      // The continuation of the suspending caller is passed as the last argument.
      Continuation continuation = (Continuation) args[args.length - 1];
      Object result;
      try {
         if (this.onMainThread) {
            result = UiThreadHelper.dSNY8REcs27O137L(adaptedCall, continuation);
         } else {
            result = UiThreadHelper.lKfzzMel48(adaptedCall, continuation);
         }
      } catch (Exception e) {
         // Any Exception from either branch is passed with the continuation to UiThreadHelper
         // instead of propagating, and that call's return value becomes the result.
         result = UiThreadHelper.lKfzzMel48(e, continuation);
      }

      return result;
   }
}

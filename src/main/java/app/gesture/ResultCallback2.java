/*
 * Single-method callback that receives a LottieComposition through onResult.
 */
package app.gesture;

import com.airbnb.lottie.LottieComposition;

public interface ResultCallback2 {
    void onResult(LottieComposition animationHandle);
}

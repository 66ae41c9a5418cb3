package app.gesture;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsHandler delegate;

    public WindowInsetsListener(InsetsHandler delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // The delegate works on the wrapper; its result is unwrapped back to platform insets.
        InsetsWrapper wrapped = InsetsWrapper.wrap(insets);
        InsetsWrapper result = this.delegate.applyInsets(v, wrapped);
        // A null result from the delegate is passed back to the view as null insets.
        return result == null ? null : (WindowInsets) result.insets;
    }
}

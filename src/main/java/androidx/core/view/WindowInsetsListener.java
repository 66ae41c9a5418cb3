/*
 * Adapts a compat-style insets listener to the platform View.OnApplyWindowInsetsListener. On each
 * platform callback it wraps the raw WindowInsets in WindowInsetsCompat, hands them to the
 * delegate, and unwraps the delegate's answer back into a platform object.
 */
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final OnApplyWindowInsetsListener delegate;

    public WindowInsetsListener(OnApplyWindowInsetsListener delegate) {
        this.delegate = delegate;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat wrapped = WindowInsetsCompat.wrap(insets);
        WindowInsetsCompat result = this.delegate.onApplyWindowInsets(v, wrapped);
        // A null answer from the delegate is passed on as null, because unwrap is only called on a
        // non-null result.
        return result == null ? null : (WindowInsets) WindowInsetsCompat.unwrap(result);
    }
}

/*
 * ViewProperty whose value is the view's screen-reader-focusable flag boxed as a Boolean;
 * constructor arguments pass unchanged to ViewProperty.
 */
package app.gesture;

import android.view.View;

public final class ScreenReaderFocusableProperty extends ViewProperty {
    public ScreenReaderFocusableProperty(int i, Class cls, int i2) {
        super(i, cls, i2);
    }

    @Override // app.gesture.ViewProperty
    public Object getValue(View view) {
        return Boolean.valueOf(view.isScreenReaderFocusable());
    }
}

/*
 * Widens LiveData.setValue from protected to public so that code outside a subclass can post
 * values.
 */
package app.gesture;

import androidx.lifecycle.LiveData;

public class PublicLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T val) {
        super.setValue(val);
    }
}

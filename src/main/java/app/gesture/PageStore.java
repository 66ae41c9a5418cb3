/*
 * A shared LRU cache holding up to 20 LottieComposition objects by string key.
 */
package app.gesture;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public class PageStore {
    public static final PageStore INSTANCE = new PageStore();
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    public LottieComposition getValue(String key) {
        // A null key reads as a miss and is ignored on write.
        if (key == null) return null;
        return cache.get(key);
    }

    public void putValue(String key, LottieComposition entry) {
        if (key == null) return;
        cache.put(key, entry);
    }
}

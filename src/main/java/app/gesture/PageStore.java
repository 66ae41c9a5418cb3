package app.gesture;

public class PageStore {
    public static final PageStore INSTANCE = new PageStore();
    public final BoundedCache<String, CacheEntry> cache = new BoundedCache<>(20);

    /**
     * Null keys are never looked up; the lookup returns null for them.
     */
    public CacheEntry getValue(String key) {
        if (key == null) return null;
        return cache.get(key);
    }

    /**
     * Null keys are dropped silently, so a null key never reaches the cache.
     */
    public void putValue(String key, CacheEntry entry) {
        if (key == null) return;
        cache.put(key, entry);
    }
}

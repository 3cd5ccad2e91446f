package com.garlatro.gallery;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Task that trims and rebuilds the cache while it is open.
 */
class CacheFlushTask implements Callable<Void> {

    final DiskCache cache;

    /**
     * Constructor with the cache as parameter
     *
     * @param cache The cache that should be flushed
     */
    CacheFlushTask(DiskCache cache) {
        this.cache = cache;
    }

    /**
     * Tells the cache to flush. Only works when the cache is open.
     *
     * @return Always null
     */
    @Override
    public Void call() throws IOException {
        return flushCache();
    }

    public Void flushCache() throws IOException{
        // Locking the cache keeps trim, rebuild and counter reset together against other code
        // synchronising on it.
        synchronized (cache) {
            if (cache.writer == null)
                return null;

            cache.trimToSize();
            cache.rebuild();
            // The counter is reset only after both steps succeed. If either throws, the count is
            // kept.
            cache.pendingOperations = 0;

            return null;
        }
    }
}

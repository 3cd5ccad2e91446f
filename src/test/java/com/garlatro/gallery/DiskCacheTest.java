/*
 * Checks DiskCache's size-bounded eviction, its journal and reopening from disk. Each put or get
 * appends a journal line and adds to pendingOperations. A flush run on the cache's executor evicts
 * least recently used entries above the limit and rewrites the journal with one PUT line per
 * surviving entry.
 */
package com.garlatro.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class DiskCacheTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    List<String> journal(File directory) throws Exception {
        return Files.readAllLines(new File(directory, DiskCache.JOURNAL).toPath());
    }

    @Test
    public void flushDropsTheLeastRecentlyUsedAndAReopenKeepsTheRest() throws Exception {
        File directory = temp.newFolder();
        // Limit 10 bytes: reading a makes b the least recently used entry, so adding c (12 bytes
        // in all) evicts b. That leaves 8 bytes, and the READ line is dropped from the journal.
        DiskCache cache = DiskCache.open(directory, 10);
        cache.put("a", new byte[]{1, 2, 3, 4});
        cache.put("b", new byte[]{5, 6, 7, 8});
        cache.get("a");
        cache.put("c", new byte[]{9, 9, 9, 9});
        // The executor is single-threaded: once this ran, so did the flush that put submitted
        cache.executor.submit(() -> null).get();

        assertFalse(new File(directory, "b").exists());
        assertEquals(Arrays.asList("PUT a 4", "PUT c 4"), journal(directory));
        assertEquals(0, cache.pendingOperations);
        assertEquals(8, cache.size);
        cache.close();

        // The reopened cache serves a and c from disk and no longer knows b.
        DiskCache reopened = DiskCache.open(directory, 10);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, reopened.get("a"));
        assertArrayEquals(new byte[]{9, 9, 9, 9}, reopened.get("c"));
        assertNull(reopened.get("b"));
        reopened.close();
    }

    @Test
    public void closedCacheIsLeftAlone() throws Exception {
        File directory = temp.newFolder();
        DiskCache cache = DiskCache.open(directory, 100);
        cache.put("a", new byte[]{1});
        cache.get("a");
        cache.close();

        // Running the flush task directly on a closed cache changes nothing: both operations stay
        // pending and the journal keeps its READ line.
        new CacheFlushTask(cache).call();
        assertEquals(2, cache.pendingOperations);
        assertEquals(Arrays.asList("PUT a 1", "READ a"), journal(directory));
    }
}

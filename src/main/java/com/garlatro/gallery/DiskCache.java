/*
 * Stores byte arrays as files in one directory, with a least-recently-used order held in memory.
 * open replays an append-only journal of PUT, READ and REMOVE lines to rebuild that order and the
 * total size. put and get write files and journal lines under the object's lock, and once the size
 * passes maxSize or the journal has grown long, a CacheFlushTask for this cache is queued on a
 * single background executor. close ends the journal writer and that executor.
 */
package com.garlatro.gallery;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The package's LRU disk cache. Each entry is a file named by its key. The journal has a line
 * for every put, read and removal, so that the next open replays the entries in their order.
 */
class DiskCache {

    static final String JOURNAL = "journal";
    // Past this many journal lines since the last rebuild, a flush rewrites the journal
    static final int MAX_PENDING_OPERATIONS = 2000;

    final File directory;
    final long maxSize;
    /**
     * size is the sum of entry lengths in bytes. pendingOperations starts as the journal lines
     * that do not match a live entry and rises by one with every line written.
     */
    long size;
    Writer writer;
    int pendingOperations;

    // Access order: the least recently used entry comes first. Each key maps to its length.
    final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * A single thread runs the queued flush tasks one at a time, in the order they were submitted.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DiskCache(File directory, long maxSize){
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * Replay example: the lines PUT a 10, PUT b 20, READ a give the order b, a and a size of 30,
     * and pendingOperations is 3 - 2 = 1.
     */
    static DiskCache open(File directory, long maxSize) throws IOException {
        DiskCache cache = new DiskCache(directory, maxSize);
        directory.mkdirs();
        File journal = new File(directory, JOURNAL);
        if(journal.exists()) {
            List<String> lines = Files.readAllLines(journal.toPath());
            for(String line : lines) {
                // Lines are split on spaces, so a key must contain no space; READ calls get only
                // to move the key to the end of the access order, and any first word other than
                // PUT or READ removes the key.
                String[] parts = line.split(" ");
                if(parts[0].equals("PUT"))
                    cache.entries.put(parts[1], Long.parseLong(parts[2]));
                else if(parts[0].equals("READ"))
                    cache.entries.get(parts[1]);
                else
                    cache.entries.remove(parts[1]);
            }
            // The sum is taken after replay, so a replaced entry counts once, with its last
            // length, and removed entries not at all.
            for(long length : cache.entries.values())
                cache.size += length;
            cache.pendingOperations = lines.size() - cache.entries.size();
        }
        // Opened in append mode, so new lines follow the replayed ones.
        cache.writer = new BufferedWriter(new FileWriter(journal, true));
        return cache;
    }

    synchronized void put(String key, byte[] value) throws IOException {
        // The file is written before the journal line, so if writing fails in between, no PUT line
        // names it and the next open does not see the entry.
        Files.write(new File(directory, key).toPath(), value);
        Long old = entries.put(key, (long) value.length);
        // Replacing an entry adds only the difference: a 30-byte value over a 10-byte one raises
        // size by 20.
        size += value.length - (old == null ? 0 : old);
        writeLine("PUT " + key + " " + value.length);
        flushIfNeeded();
    }

    /**
     * A miss returns null and writes nothing; a hit moves the key to most recently used, logs
     * READ, and reads the file from disk every time.
     */
    synchronized byte[] get(String key) throws IOException {
        if(entries.get(key) == null)
            return null;
        writeLine("READ " + key);
        flushIfNeeded();
        return Files.readAllBytes(new File(directory, key).toPath());
    }

    synchronized void close() throws IOException {
        // A second close returns at once, because writer is null after the first.
        if(writer == null)
            return;
        writer.close();
        writer = null;
        // shutdown lets tasks already queued run but accepts no new ones.
        executor.shutdown();
    }

    synchronized void trimToSize() throws IOException {
        // Evicts from the head of the access order, least recently used first, until the size
        // fits. Example: maxSize 25 with a = 10 and b = 20 in the order a, b removes a and leaves
        // 20.
        while(size > maxSize) {
            String key = entries.keySet().iterator().next();
            size -= entries.remove(key);
            Files.deleteIfExists(new File(directory, key).toPath());
            writeLine("REMOVE " + key);
        }
    }

    /**
     * Rewrites the journal with a line for each live entry, least recently used first.
     */
    synchronized void rebuild() throws IOException {
        // The writer is closed first so the journal can be replaced; the new content goes to a
        // temporary file that is then moved over the journal, so a failure while writing leaves
        // the old journal in place.
        writer.close();
        File journal = new File(directory, JOURNAL);
        File rebuilt = new File(directory, JOURNAL + ".tmp");
        try(Writer out = new BufferedWriter(new FileWriter(rebuilt))) {
            // Iterating entrySet does not count as an access, so the lines keep LRU order and a
            // replay restores it.
            for(Map.Entry<String, Long> entry : entries.entrySet())
                out.write("PUT " + entry.getKey() + " " + entry.getValue() + "\n");
        }
        Files.move(rebuilt.toPath(), journal.toPath(), StandardCopyOption.REPLACE_EXISTING);
        writer = new BufferedWriter(new FileWriter(journal, true));
    }

    private void writeLine(String line) throws IOException {
        // Each line is flushed at once, so it reaches the file even if close is never called.
        writer.write(line + "\n");
        writer.flush();
        pendingOperations++;
    }

    private void flushIfNeeded(){
        // This only queues work, and the caller does not wait for it; several tasks can be queued
        // while the condition holds.
        if(size > maxSize || pendingOperations >= MAX_PENDING_OPERATIONS)
            executor.submit(new CacheFlushTask(this));
    }
}

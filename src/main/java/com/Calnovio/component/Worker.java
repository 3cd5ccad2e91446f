/*
 * A one-method callback that lets a ProgressTask run whatever work is handed to it.
 */
package com.Calnovio.component;

/**
 * The background work of a ProgressTask. It reports through task.reportProgress and stops when
 * task.wasCancelled() turns true; what it returns is the task's result.
 */
public interface Worker {
    int run(ProgressTask task);
}

package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Task, which is not served here: a result that completes once and
 * then runs its listeners, at once for those added later.
 */
public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete)
            listener.onComplete(this);
        else
            listeners.add(listener);
        return this;
    }

    /**
     * Before setResult this returns null, where Play services' getResult throws
     * IllegalStateException.
     */
    public T getResult() {
        return result;
    }

    /** Called by the stand-in that made the task, in place of Play services' TaskCompletionSource. */
    public void setResult(T result) {
        this.result = result;
        complete = true;
        for (OnCompleteListener<T> listener : listeners)
            listener.onComplete(this);
        listeners.clear();
    }
}

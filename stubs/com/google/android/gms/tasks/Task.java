package com.google.android.gms.tasks;

/** Stand-in for Play services' Task: one that has already completed, with a result or a failure. */
public class Task<T> {
    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        if (failure != null) {
            throw failureType.cast(failure);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs the listener here and now, whereas the library posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}

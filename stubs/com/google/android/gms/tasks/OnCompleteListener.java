package com.google.android.gms.tasks;

/** Stand-in for Play services' listener of a completed Task. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}

package com.google.android.gms.common.api;

/** Stand-in for Play services' failure that carries a status code. */
public class ApiException extends Exception {
    private final int statusCode;

    /**
     * Takes a bare code, unlike the library's constructor, which takes a Status.
     */
    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

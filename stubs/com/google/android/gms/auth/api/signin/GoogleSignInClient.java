package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/** Stand-in for Google sign-in's client: no session is kept, so sign-out completes at once. */
public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<Void> signOut() {
        return new Task<>(null, null);
    }

    /**
     * Options become plain extras on an action Intent, unlike the library's Intent to its own
     * sign-in activity.
     */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.api.signin.SIGN_IN").putExtras(options.requested);
    }
}

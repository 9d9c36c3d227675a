package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/** Stand-in for Google sign-in's entry point; it reads the account picker's result Intent. */
public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    /**
     * The Activity is ignored here, while the library's client is bound to it.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Bundle account = data != null ? data.getBundleExtra(GoogleSignInAccount.EXTRA_ACCOUNT) : null;
        if (account == null) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        return new Task<>(new GoogleSignInAccount(account), null);
    }
}

package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

/** Stand-in for Google sign-in's options: keeps what a caller asks of the account picker. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    final Bundle requested = new Bundle();

    public static final class Builder {
        private final GoogleSignInOptions options = new GoogleSignInOptions();

        public Builder(GoogleSignInOptions base) {
            options.requested.putAll(base.requested);
        }

        public Builder requestEmail() {
            options.requested.putBoolean("email", true);
            return this;
        }

        public Builder requestProfile() {
            options.requested.putBoolean("profile", true);
            return this;
        }

        /**
         * Any string is kept, even an empty one or one that differs from requestServerAuthCode's,
         * while the library refuses both.
         */
        public Builder requestIdToken(String serverClientId) {
            options.requested.putString("idTokenClientId", serverClientId);
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            options.requested.putString("serverClientId", serverClientId);
            return this;
        }

        public GoogleSignInOptions build() {
            return new Builder(options).options;
        }
    }
}

package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for Google sign-in's account: the picker's Bundle under EXTRA_ACCOUNT; values may be absent. */
public class GoogleSignInAccount {
    public static final String EXTRA_ACCOUNT = "account";

    private final Bundle values;

    /**
     * Built directly from a Bundle here, whereas the library's account is Parcelable and decoded
     * by the library.
     */
    GoogleSignInAccount(Bundle values) {
        this.values = values;
    }

    public String getId() {
        return values.getString("id");
    }

    public String getEmail() {
        return values.getString("email");
    }

    public String getDisplayName() {
        return values.getString("displayName");
    }

    public String getGivenName() {
        return values.getString("givenName");
    }

    public String getFamilyName() {
        return values.getString("familyName");
    }

    public Uri getPhotoUrl() {
        String photoUrl = values.getString("photoUrl");
        return photoUrl != null ? Uri.parse(photoUrl) : null;
    }

    public String getIdToken() {
        return values.getString("idToken");
    }

    public String getServerAuthCode() {
        return values.getString("serverAuthCode");
    }
}

/*
 * Bridges a uni-app JavaScript call to Google Sign-In on Android and reports each outcome as a
 * JSON object with "code", "errmsg" and, on success, "data". login checks for an Activity context
 * and a serverClientId, stores the callback in mCallback, signs the client out and then launches
 * the sign-in intent with request code RC_SIGN_IN. The host later delivers the result to
 * onActivityResult, which passes it to handleSignInResult; that method reads the account and
 * invokes the stored callback. login must therefore come first, and a second login before a result
 * arrives replaces the stored callback. signOut builds its own client and reports once that
 * client's sign-out completes.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class GoogleSignInModule extends UniModule {
    /**
     * Tags the launched intent so onActivityResult can pick out its result; results with any other
     * request code are ignored there.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final String TAG = "GoogleSignInModule";
    /**
     * The sign-in result arrives later through onActivityResult, outside login's call, so login's
     * callback is kept here; each successful login call overwrites it.
     */
    private UniJSCallback mCallback;

    @UniJSMethod(uiThread = true)
    public void login(JSONObject options, final UniJSCallback callback) {
        // An Activity is needed both to start the intent and to receive its result, so without one
        // the caller gets code -1 and nothing is launched.
        if (mUniSDKInstance == null || !(mUniSDKInstance.getContext() instanceof Activity)) {
            if (callback != null) {
                JSONObject errorResult = new JSONObject();
                errorResult.put("code", -1);
                errorResult.put("errmsg", "Activity context is null");
                callback.invoke(errorResult);
            }
            return;
        }

        Activity activity = (Activity) mUniSDKInstance.getContext();
        String serverClientId = options.getString("serverClientId");

        // A missing or empty id is rejected before the callback is stored, so this failure leaves
        // any earlier mCallback in place.
        if (serverClientId == null || serverClientId.isEmpty()) {
            if (callback != null) {
                JSONObject errorResult = new JSONObject();
                errorResult.put("code", -1);
                errorResult.put("errmsg", "serverClientId is required");
                callback.invoke(errorResult);
            }
            return;
        }

        this.mCallback = callback;

        // The same serverClientId is used for both the ID token request and the server auth code
        // request.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken(serverClientId)
                .requestServerAuthCode(serverClientId)
                .build();

        GoogleSignInClient client = GoogleSignIn.getClient(activity, gso);
        // Sign out first so the account picker is always shown
        client.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // Building and starting the intent inside the listener makes the launch wait until
                // sign-out finishes; the task's outcome is not checked, so the picker opens either
                // way.
                Intent signInIntent = client.getSignInIntent();
                activity.startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handler runs for every result, but only RC_SIGN_IN results are turned into a
        // callback.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult(ApiException.class) rethrows a failed sign-in as ApiException, which the
            // catch below turns into an error result carrying the status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            JSONObject result = new JSONObject();
            JSONObject data = new JSONObject();
            
            // Extract all possible data
            String idToken = account.getIdToken();
            String authCode = account.getServerAuthCode();
            String email = account.getEmail();
            String name = account.getDisplayName(); // Full name
            String photoUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;
            
            // User Info Mapping
            data.put("id", account.getId());
            // Missing email, name, ID token or auth code are replaced with placeholder strings,
            // while id, givenName, familyName and avatarUrl are passed on even when null.
            data.put("email", email != null ? email : "N/A");
            data.put("displayName", name != null ? name : "Secret User");
            data.put("nickname", name != null ? name : "Secret User");
            data.put("givenName", account.getGivenName());
            data.put("familyName", account.getFamilyName());
            
            data.put("idToken", idToken != null ? idToken : "N/A");
            data.put("authCode", authCode != null ? authCode : "N/A");
            data.put("accessToken", authCode != null ? authCode : "N/A"); // Fallback
            data.put("avatarUrl", photoUrl); 
            
            // Code 0 marks success, unlike -1 for the checks in login and the API status code on
            // failure.
            result.put("code", 0);
            result.put("errmsg", null);
            result.put("data", data);

            // DEBUG LOGGING
            Log.d(TAG, "==============================");
            // Only the presence of each token is logged, never its value.
            Log.d(TAG, "ID TOKEN present: " + (idToken != null));
            Log.d(TAG, "AUTH CODE present: " + (authCode != null));
            Log.d(TAG, "==============================");


            if (mCallback != null) {
                mCallback.invoke(result);
            }

        } catch (ApiException e) {
            Log.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            if (mCallback != null) {
                JSONObject errorResult = new JSONObject();
                errorResult.put("code", e.getStatusCode());
                errorResult.put("errmsg", "Login failed: Code " + e.getStatusCode());
                mCallback.invoke(errorResult);
            }
        }
    }

    @UniJSMethod(uiThread = true)
    public void signOut(final UniJSCallback callback) {
        // Without an Activity context this returns without invoking the callback.
        if (mUniSDKInstance == null || !(mUniSDKInstance.getContext() instanceof Activity)) {
            return;
        }
        
        // A fresh client with default options is enough to sign out; the callback then reports
        // code 0 without inspecting the task's result.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        GoogleSignInClient client = GoogleSignIn.getClient((Activity) mUniSDKInstance.getContext(), gso);
        
        client.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (callback != null) {
                     JSONObject result = new JSONObject();
                     result.put("code", 0);
                     result.put("errmsg", "success");
                     callback.invoke(result);
                }
            }
        });
    }
}

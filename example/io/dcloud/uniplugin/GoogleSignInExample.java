/*
 * Runs GoogleSignInModule's login and sign-out once under Robolectric, printing each callback
 * payload to standard output. The login options come from the "options" system property, which
 * defaults to an empty JSON object. If login started an activity for a result, the "account"
 * property answers it, and leaving that property out counts as a cancel. mUniSDKInstance must be
 * set before login, because the module takes its Activity from it. Sign-out always runs last,
 * whether or not login got as far as the picker.
 */
package io.dcloud.uniplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Does the uni-app runtime's part for GoogleSignInModule; the README tells how to run it. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleSignInModule module = new GoogleSignInModule();
        module.mUniSDKInstance = new UniSDKInstance(activity);

        module.login(JSON.parseObject(System.getProperty("options", "{}")), data -> System.out.println("login: " + data));

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Null when login failed before starting the picker, for example with no serverClientId,
        // so there is nothing to answer.
        if (picker != null) {
            answerPicker(module, picker.requestCode, System.getProperty("account"));
        }

        module.signOut(data -> System.out.println("signOut: " + data));
    }

    /** Forwards the account picker's answer: the account given as JSON, or cancelled without one. */
    static void answerPicker(GoogleSignInModule module, int requestCode, String account) {
        if (account == null) {
            module.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        Bundle values = new Bundle();
        // Each value is stored as a string through String.valueOf, so a JSON number 1 becomes "1"
        // and a JSON null becomes the text "null".
        JSON.parseObject(account).forEach((key, value) -> values.putString(key, String.valueOf(value)));
        // GoogleSignIn.getSignedInAccountFromIntent reads the account from this Bundle under
        // EXTRA_ACCOUNT, and a null Intent makes it report a cancel.
        module.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(GoogleSignInAccount.EXTRA_ACCOUNT, values));
    }
}

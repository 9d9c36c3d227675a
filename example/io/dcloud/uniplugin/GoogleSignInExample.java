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
        if (picker != null) {
            Intent result = pickerResult(System.getProperty("account"));
            module.onActivityResult(picker.requestCode, result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        }

        module.signOut(data -> System.out.println("signOut: " + data));
    }

    /** The account picker's answer: the account given as JSON, or none (cancelled) without one. */
    static Intent pickerResult(String account) {
        if (account == null) {
            return null;
        }
        Bundle values = new Bundle();
        JSON.parseObject(account).forEach((key, value) -> values.putString(key, String.valueOf(value)));
        return new Intent().putExtra(GoogleSignInAccount.EXTRA_ACCOUNT, values);
    }
}

/*
 * Drives GoogleSignInModule through login, the picker's answer and sign-out under Robolectric, and
 * collects every callback payload in order. pick starts login with a serverClientId, checks that
 * the id reached the picker Intent, and answers through GoogleSignInExample.answerPicker. Each
 * test compares all payloads at the end, so a callback missing or extra fails the test.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInModuleTest {
    /**
     * Every payload passed to a callback, in arrival order, across login and signOut.
     */
    private final List<Object> received = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final GoogleSignInModule module = new GoogleSignInModule();

    {
        // JUnit makes a fresh instance for each test, so every test starts with a module bound to
        // its own Activity.
        module.mUniSDKInstance = new UniSDKInstance(activity);
    }

    private void login(String options) {
        module.login(JSON.parseObject(options), received::add);
    }

    /** Logs in and answers the picker as the example does, under its request code plus the offset. */
    private void pick(int requestCodeOffset, String account) {
        // Without a non-empty serverClientId the picker never starts, as
        // loginNeedsAServerClientIdBeforeThePickerStarts shows.
        login("{serverClientId:'w'}");
        var picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("w", picker.intent.getStringExtra("serverClientId"));
        // An offset of 1 gives a request code the module did not issue.
        GoogleSignInExample.answerPicker(module, picker.requestCode + requestCodeOffset, account);
    }

    private void assertReceived(String... results) {
        // Parsing each expected string into a JSON map makes the comparison ignore key order and
        // quoting style.
        assertEquals(Arrays.stream(results).map(JSON::parseObject).collect(Collectors.toList()), received);
    }

    @Test
    public void loginReturnsThePickedAccount() {
        pick(0, "{id:'1',email:'e',displayName:'D',givenName:'G',familyName:'F',photoUrl:'p:/',idToken:'t',serverAuthCode:'c'}");
        // Traced: displayName D also fills nickname, serverAuthCode c fills both authCode and
        // accessToken, and photoUrl p:/ becomes avatarUrl.
        assertReceived("{code:0,errmsg:null,data:{id:'1',email:'e',displayName:'D',nickname:'D',givenName:'G',"
                + "familyName:'F',idToken:'t',authCode:'c',accessToken:'c',avatarUrl:'p:/'}}");
    }

    @Test
    public void signOutReportsSuccess() {
        module.signOut(received::add);
        assertReceived("{code:0,errmsg:'success'}");
    }

    @Test
    public void withoutAnActivityLoginFailsAndSignOutStaysSilent() {
        // A null instance, then an Application rather than an Activity, both fail login with -1.
        // signOut invokes no callback in either case, so exactly two payloads arrive.
        module.mUniSDKInstance = null;
        login("{serverClientId:'w'}");
        module.signOut(received::add);
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        login("{serverClientId:'w'}");
        module.signOut(received::add);
        assertReceived("{code:-1,errmsg:'Activity context is null'}", "{code:-1,errmsg:'Activity context is null'}");
    }

    @Test
    public void loginNeedsAServerClientIdBeforeThePickerStarts() {
        // Both a missing and an empty serverClientId are refused before any Intent starts.
        login("{}");
        login("{serverClientId:''}");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertReceived("{code:-1,errmsg:'serverClientId is required'}", "{code:-1,errmsg:'serverClientId is required'}");
    }

    @Test
    public void cancelledPickerReportsItsStatus() {
        pick(0, null);
        // 12501 is the status code of the cancel that getSignedInAccountFromIntent reports when
        // the Intent holds no account.
        assertReceived("{code:12501,errmsg:'Login failed: Code 12501'}");
    }

    @Test
    public void resultOfAnotherRequestIsIgnored() {
        pick(1, "{id:'1'}");
        // Nothing is expected: the module invokes no callback for an unknown request code.
        assertReceived();
    }

    @Test
    public void missingAccountValuesBecomePlaceholders() {
        pick(0, "{id:'1'}");
        // Absent values become 'N/A' for email, idToken, authCode and accessToken, and 'Secret
        // User' for both name fields, while givenName, familyName and avatarUrl stay null.
        assertReceived("{code:0,errmsg:null,data:{id:'1',email:'N/A',displayName:'Secret User',nickname:'Secret User',"
                + "givenName:null,familyName:null,idToken:'N/A',authCode:'N/A',accessToken:'N/A',avatarUrl:null}}");
    }
}

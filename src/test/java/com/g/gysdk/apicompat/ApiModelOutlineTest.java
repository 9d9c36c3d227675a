/*
 * Calls each ApiModelOutline wrapper under Robolectric and checks that the value reached the
 * platform object. Each value is read back, or the started request is inspected. All checks share
 * one Activity, which hosts the permission fragment and the text field.
 */
package com.g.gysdk.apicompat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.ActionMode;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiModelOutlineTest {
    @Test
    public void eachOverloadReachesThePlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Importance 4 is passed through, and the list compares id, name and importance in one
        // assertion.
        var channel = ApiModelOutline.newNotificationChannel("news", "News", 4);
        assertEquals(List.of("news", "News", 4), List.of(channel.getId(), channel.getName(), channel.getImportance()));

        var options = new BitmapFactory.Options();
        // assertSame proves that the wrapper stored this exact instance in the options.
        ColorSpace displayP3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        ApiModelOutline.setPreferredColorSpace(options, displayP3);
        assertSame(displayP3, options.inPreferredColorSpace);

        var fragment = new com.hjq.permissions.PermissionFragment();
        // commitNow attaches the fragment at once, so its requestPermissions has an Activity to
        // start the request from.
        activity.getFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        ApiModelOutline.requestPermissions(fragment, permissions, 42);
        // Robolectric records the permission request as an activity started for a result, with the
        // names as an extra and request code 42.
        var request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        assertArrayEquals(permissions, request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        assertEquals(42, request.requestCode);

        var editText = new io.dcloud.common.core.ui.keyboard.DCEditText(activity);
        // Every method of the proxy returns null, because only the callback's identity is checked.
        ActionMode.Callback callback = (ActionMode.Callback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ActionMode.Callback.class}, (proxy, method, args) -> null);
        ApiModelOutline.setCustomInsertionActionModeCallback(editText, callback);
        assertSame(callback, editText.getCustomInsertionActionModeCallback());

        // Only construction runs on the JVM: loading through it asks the boot class loader, which is null here.
        ClassLoader parent = getClass().getClassLoader();
        // The parent passed in must be the one the new loader reports.
        assertSame(parent, ApiModelOutline.newDelegateLastClassLoader("/data/app/plugin.apk", parent).getParent());
    }
}

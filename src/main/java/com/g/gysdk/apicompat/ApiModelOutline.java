/*
 * Static one-line wrappers that each build one newer platform object or set one newer member, then
 * return at once. They keep no state, so they can be called in any order.
 */
package com.g.gysdk.apicompat;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ExifInterface;
import android.view.ActionMode;

import com.hjq.permissions.PermissionFragment;

import dalvik.system.DelegateLastClassLoader;

import io.dcloud.common.core.ui.keyboard.DCEditText;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Each overload reaches a platform type or member that exists only on newer Android releases, so
 * callers must check the running API level before calling.
 */
public final class ApiModelOutline {
    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        // The importance value is passed through unchecked, so the test's 4 comes back from
        // getImportance.
        return new NotificationChannel(id, name, importance);
    }

    public static ExifInterface newExifInterface(FileDescriptor fileDescriptor) throws IOException {
        // The IOException comes straight from the constructor when the descriptor's data cannot be
        // read.
        return new ExifInterface(fileDescriptor);
    }

    /**
     * The loader looks in its own dex path before asking the parent, which is the reverse of the
     * usual parent-first order.
     */
    public static DelegateLastClassLoader newDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void noOp() {
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Only a field is set, so it matters only to later decodes that are given these same
        // options.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void requestPermissions(PermissionFragment fragment, String[] permissions, int requestCode) {
        // The request code comes back with the permission result, and the test checks that 42
        // reaches the started request.
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * The callback applies only to the insertion-handle menu, not to the selection menu.
     */
    public static void setCustomInsertionActionModeCallback(DCEditText editText, ActionMode.Callback callback) {
        // Replaces any callback set earlier on this field.
        editText.setCustomInsertionActionModeCallback(callback);
    }

    public static void doNothing() {
    }
}

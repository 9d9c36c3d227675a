package com.hjq.permissions;

import android.app.Fragment;

/** Stand-in for the permissions library's fragment: a plain platform Fragment. */
public class PermissionFragment extends Fragment {
}

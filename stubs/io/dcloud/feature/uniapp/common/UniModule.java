package io.dcloud.feature.uniapp.common;

import android.content.Intent;

/** Stand-in for the uni-app runtime's module: it sets mUniSDKInstance and forwards activity results. */
public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

package io.dcloud.feature.uniapp.bridge;

/** Stand-in for the uni-app runtime's callback to a JS page; the runtime hands it to a module. */
public interface UniJSCallback {
    void invoke(Object data);
}

package io.dcloud.feature.uniapp.annotation;

/** Stand-in for the uni-app runtime's mark of a module method that JS pages may call. */
public @interface UniJSMethod {
    boolean uiThread() default true;
}

package io.dcloud.common.core.ui.keyboard;

import android.content.Context;
import android.widget.EditText;

/** Stand-in for the uni-app runtime's text field: a plain EditText. */
public class DCEditText extends EditText {
    public DCEditText(Context context) {
        super(context);
    }
}

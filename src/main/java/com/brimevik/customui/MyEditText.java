/*
 * EditText subclass that only forwards the XML-inflation constructor and adds no behaviour.
 */
package com.brimevik.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

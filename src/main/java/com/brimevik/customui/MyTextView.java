/*
 * TextView subclass that only forwards the XML-inflation constructor and adds no behaviour.
 */
package com.brimevik.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

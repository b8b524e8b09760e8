/*
 * Button subclass that only forwards the XML-inflation constructor and adds no behaviour.
 */
package com.brimevik.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MyButton extends Button {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

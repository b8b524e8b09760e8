/*
 * Picks a background colour or button drawable for a view from the "BGColor" preference, sets
 * white text, and capitalises words for display. Both background methods read the same preference
 * and follow the same order of names, so adding a colour means adding it to both. Any value not
 * listed, including the empty default, gets blue.
 */
package com.brimevik.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.LogFile;

public class ChannelColor {
    /**
     * Each branch calls Info.getPreferenceItem again with "" as the default and compares it
     * without regard to case, so "red" and "RED" both pick red. An unset or unknown value falls to
     * the blue branch. The KinesisBlue branch is the one case that writes no log line.
     */
    public static void dynamicBackgroundColor(MyTextView mytextview,  Context context){
        if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Black")){
            mytextview.setBackgroundColor(Color.parseColor("#000000"));
            LogFile.e("Color : ",   "Black");

        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Red")){
            mytextview.setBackgroundColor(Color.parseColor("#FF0000"));
            LogFile.e("Color : ",   "Red");

        } else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Green")){
            mytextview.setBackgroundColor(Color.parseColor("#008000"));
            LogFile.e("Color : ",   "Green");

        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Lime")){
            mytextview.setBackgroundColor(Color.parseColor("#1ad800"));
            LogFile.e("Color : ",   "Lime");
        }
        else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Purple")){
            mytextview.setBackgroundColor(Color.parseColor("#374185"));
            LogFile.e("Color : ",   "Purple");
        }
        else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("KinesisBlue")){
            mytextview.setBackgroundColor(Color.parseColor("#283655"));
        }
        else {
            mytextview.setBackgroundColor(Color.parseColor("#0000FF"));
            LogFile.e("Color : ",   "Blue");
        }
    }
    /**
     * Sets white text whatever the preference holds.
     */
    public static void dynamicTextcolorChanged(MyTextView mytextview,  Context context) {
        mytextview.setTextColor(Color.parseColor("#ffffff"));
    }

        /**
         * Uses the same names and order as dynamicBackgroundColor, but sets a drawable resource
         * rather than a flat colour, and it accepts any View. Green uses a bordered drawable.
         * Everything unknown gets the blue drawable.
         */
        public static void dynamicBackgroundResource(View mytextview,  Context context){
        if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Black")){
            mytextview.setBackgroundResource(R.drawable.button_design_black);
            LogFile.e("Color : ",   "Black");

        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Red")){
            mytextview.setBackgroundResource(R.drawable.button_design_red);
            LogFile.e("Color : ",   "Red");

        } else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Green")){
            mytextview.setBackgroundResource(R.drawable.btn_background_border_green);
            LogFile.e("Color : ",   "Green");

        }else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Lime")){
            mytextview.setBackgroundResource(R.drawable.button_design_lime);
            LogFile.e("Color : ",   "Lime");
        }
        else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("Purple")){
            mytextview.setBackgroundResource(R.drawable.button_design_purple);
            LogFile.e("Color : ",   "Purple");
        } else if (Info.getPreferenceItem(context,"BGColor","").equalsIgnoreCase("KinesisBlue")){
            mytextview.setBackgroundResource(R.drawable.button_design_kinesisblue);
        }
        else {
            mytextview.setBackgroundResource(R.drawable.button_design_blue);
            LogFile.e("Color : ",   "Blue");
        }
    }
    /**
     * Splits on single spaces, then upper-cases the first character of each word and lower-cases
     * the rest, adding a space after every word. For example, "hello WORLD" gives "Hello World "
     * with a trailing space. An empty piece, from an empty value or from two adjacent or leading
     * spaces, makes substring(0, 1) throw StringIndexOutOfBoundsException.
     */
    public static String characterWiseCapital(Context context, String value) {
        String[] words = value.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String w : words) {
            String first = w.substring(0, 1);
            String afterFirst = w.substring(1);
            sb.append(first.toUpperCase() + afterFirst.toLowerCase() + " ");
        }
        return  sb.toString();

    }
}

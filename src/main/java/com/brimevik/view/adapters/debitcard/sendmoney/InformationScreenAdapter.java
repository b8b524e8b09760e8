/*
 * Renders an information screen as a list of typed rows: dividers, headings, sub-headings, plain
 * or link text, and images. Each getView call inflates a new row, gives it a fixed light
 * background and substitutes the channel name into the text. It then shows or hides the text view,
 * image and divider according to the item's type constant from AppData. A type that matches none
 * of these constants returns the row with only the background set.
 */
package com.brimevik.view.adapters.debitcard.sendmoney;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.InformationScreenListItem;

import java.util.ArrayList;

public class InformationScreenAdapter extends BaseAdapter {

    private Activity activity;

    private ArrayList<InformationScreenListItem> informationScreenListItems = new ArrayList<>();

    public InformationScreenAdapter( Activity act, ArrayList<InformationScreenListItem> listItems ) {

        this.activity = act;
        this.informationScreenListItems = listItems;
    }

    @Override
    public int getCount() {

        return informationScreenListItems.size();
    }

    @Override
    public Object getItem(int position) {

        return informationScreenListItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        // All rows report id zero.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.row_information_screen_list_item, null);
        LinearLayout lv_backgroud = (LinearLayout) rowView.findViewById(R.id.lv_backgroud);
        MyTextView textView = (MyTextView) rowView.findViewById(R.id.textView);
        lv_backgroud.setBackgroundColor(Color.parseColor("#EDF1F9"));
        ImageView img = (ImageView) rowView.findViewById(R.id.imageView);

        View line = rowView.findViewById(R.id.line);

        int type = informationScreenListItems.get(position).getType();
        // getText must return a non-null string for every row, including divider and image rows,
        // because the replacement below runs before the type is checked.
        String text = informationScreenListItems.get(position).getText();

        // String.replace matches the marker literally, not as a pattern, and replaces each
        // occurrence with AppData.ChannelName.
        text = text.replace("[%#]", AppData.ChannelName);

        // Divider rows hide the text and the image and leave the line view as the layout defines
        // it.
        if ( type == AppData.TYPE_LINE ) {

            textView.setVisibility(View.GONE);
            img.setVisibility(View.GONE);

        } else if ( type == AppData.TYPE_HEADING ) {

            textView.setText(text);
            // ContextCompat is used from API 23 onward and the older Resources.getColor call below
            // that; both give black.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.black));
            }
            // getDimension returns pixels, so the size is applied in pixel units to avoid scaling
            // it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.heading_tex_size));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            img.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);

        } else if (type == AppData.TYPE_SUB_HEADING) {

            textView.setText(text);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                textView.setTextColor(activity.getResources().getColor(R.color.black));
            }
            // Sub-headings differ from headings only in the dimension used for their text size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.sub_heading_text_size));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            img.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);

        } else if (type == AppData.TYPE_TEXT) {


            // Non-clickable text gets the normal style. Clickable text is rendered as a link
            // instead and keeps the size and colour of the freshly inflated layout.
            if(!informationScreenListItems.get(position).isClickable()) {
                textView.setText(text);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                } else {
                    textView.setTextColor(activity.getResources().getColor(R.color.black));
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size));
                textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
            } else {
                // Clickable text is shown as an underlined link to itself
                String styled = "<a style='text-decoration:underline' color='#0000FF' href='"+text+"'>"+text+"</a>";

                // LinkMovementMethod makes the link spans tappable; without it the anchor would
                // only be styled text.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // From API 24 the fromHtml overload that takes a mode is used; older versions use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(styled, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    textView.setText(Html.fromHtml(styled));
                }
            }

            img.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);

        } else if (type == AppData.TYPE_IMAGE) {
            // Image rows show only the item's icon resource.
            img.setImageResource(informationScreenListItems.get(position).getIcon());
            img.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        return rowView;
    }
}

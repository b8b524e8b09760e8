/*
 * Fills a dropdown list of countries for a sign-up form. The TextView passed in decides which text
 * each row shows: its id picks the map key read from each row's HashMap. A tap forwards the row's
 * view, its current position and that same TextView to the RecyclerViewClick listener. The caller
 * can then tell which field the choice belongs to.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Signup_Country_Adapter extends RecyclerView.Adapter<Signup_Country_Adapter.ViewHolder> {
    Context context;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;
    /**
     * Field the dropdown serves; only its id is read here, and it is handed back unchanged on
     * every click.
     */
    TextView countryName;


    public Signup_Country_Adapter(Context context, List<Map<String, Object>> list, RecyclerViewClick listener, TextView countryName) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.countryName = countryName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each list entry must be a HashMap, or this cast throws.
        HashMap<String,Object> map  = (HashMap<String, Object>) list.get(position);
        // tv_country shows the "countryName" value, while both code fields show "countryText". For
        // any other id the row's text is not set here.
        switch (countryName.getId()) {
            case R.id.tv_country:
                holder.dropdown_text.setText(map.get("countryName").toString());
                break;
            case R.id.tv_country_code:
            case R.id.tv_countryCode_sms:
                holder.dropdown_text.setText(map.get("countryText").toString());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyTextView dropdown_text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dropdown_text = itemView.findViewById(R.id.dropdown_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so it matches the adapter position at
            // that moment rather than the one bound.
            listener.onClick(v,getAdapterPosition(), countryName);
        }
    }

    /**
     * Callback for a chosen row; the TextView argument tells the receiver which field opened the
     * list.
     */
    public interface RecyclerViewClick {
        public void onClick(View v, int position, TextView countryName);
    }
}

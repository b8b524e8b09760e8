/*
 * Lists debit card entries in a dropdown, each row showing the entry's nickName, and passes taps
 * to a listener supplied by the caller. Unlike DebitCardAdapter, the constructor only stores its
 * arguments: the type string is kept but never changes the list, so positions match the caller's
 * list exactly.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebitCardAdapterTo extends RecyclerView.Adapter<DebitCardAdapterTo.ViewHolder> {

    private String mobileNumber ,type ;
    int count = 0 ;
    Context context ;
    List<Map<String, Object>> list;
    DebitCardAdapterTo.RecyclerViewClick listener ;

    public  interface RecyclerViewClick{
        public void onClick(View view , int pos);
    }

    public DebitCardAdapterTo(Context context , List<Map<String, Object>> list ,DebitCardAdapterTo.RecyclerViewClick listener , String type){

        this.context = context;
        this.list = list;
        this.listener = listener;
        this.type = type ;
    }
    @Override
    public DebitCardAdapterTo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        DebitCardAdapterTo.ViewHolder viewHolder = new DebitCardAdapterTo.ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DebitCardAdapterTo.ViewHolder holder, final int position) {
        // Each entry must be a HashMap with a non-null nickName; any other map type or a missing
        // key throws while binding.
        HashMap<String, Object>  selectedClass = (HashMap<String, Object>) list.get(position);
        holder.dropdown_text.setText(selectedClass.get("nickName").toString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        com.brimevik.customui.MyTextView dropdown_text;


        public ViewHolder(View view) {
            super(view);
            dropdown_text = (com.brimevik.customui.MyTextView) view.findViewById(R.id.dropdown_text);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {


            // Reports the position at tap time, which can be RecyclerView.NO_POSITION (-1) during
            // an item removal.
            listener.onClick(view ,getAdapterPosition());

        }
    }

}

/*
 * Lists companion card entries in a dropdown, showing only those whose status is Activated and
 * hiding the text of the rest. Each visible row reads firstName and cardNumber from its entry.
 * Hidden entries still occupy positions, so getItemCount and the positions reported to the
 * listener match indexes in the caller's list, not the visible order. Taps flow from the view
 * holder to the RecyclerViewClick given at construction.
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

public class CompanionAdapter extends RecyclerView.Adapter<CompanionAdapter.ViewHolder> {

    Context context ;
    List<Map<String, Object>> list;
    CompanionAdapter.RecyclerViewClick listener ;

    public  interface RecyclerViewClick{
        public void onClick(View view , int pos);
    }

    public CompanionAdapter(Context context , List<Map<String, Object>> list ,CompanionAdapter.RecyclerViewClick listener){
        this.context = context;
        this.list = list ;
        this.listener = listener ;
    }
    @Override
    public CompanionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        CompanionAdapter.ViewHolder viewHolder = new CompanionAdapter.ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CompanionAdapter.ViewHolder holder, final int position) {

        HashMap<String, Object> selectedClass = (HashMap<String, Object>) list.get(position);
        // The status check ignores case, so "ACTIVATED" also passes; an entry without a status
        // throws here.
        if(selectedClass.get("status").toString().equalsIgnoreCase("Activated")){
            // Produces "<firstName> (<cardNumber>)", for example firstName Sam and cardNumber 1234
            // give "Sam (1234)".
            holder.dropdown_text.setText(selectedClass.get("firstName").toString()+" ("+selectedClass.get("cardNumber").toString()+")");
            // Visibility is reset to VISIBLE because a recycled holder may have been hidden by an
            // earlier entry that was not activated.
            holder.dropdown_text.setVisibility(View.VISIBLE);
        }else
            holder.dropdown_text.setVisibility(View.GONE);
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
            listener.onClick(view ,getAdapterPosition());
        }
    }

}

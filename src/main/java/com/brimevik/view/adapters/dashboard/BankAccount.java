/*
 * Shows a list of bank account maps as one-line dropdown rows and reports taps back to the caller.
 * Each row's text joins the entry's nick_name and shortName. The adapter reads the caller's list
 * directly, so changes to it appear only after the owner notifies the adapter. A tap on a row goes
 * through ViewHolder.onClick to the RecyclerViewClick given to the constructor, with the row's
 * current adapter position.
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

/**
 * BankAccount adapter class
 */
public class BankAccount extends RecyclerView.Adapter<BankAccount.ViewHolder> {

    Context context ;
    List<Map<String, Object>> list;
    RecyclerViewClick banklistener ;


    /**
     * Callback that the hosting screen implements to learn which row was tapped; pos indexes the
     * same list passed to the constructor.
     */
    public  interface RecyclerViewClick{
        public void onClick(View view , int pos);
    }

    public BankAccount(Context context , List<Map<String, Object>> list ,RecyclerViewClick listener){
        this.context = context;
        this.list = list ;
        this.banklistener = listener ;
    }
    @Override
    public BankAccount.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        BankAccount.ViewHolder viewHolder = new BankAccount.ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Entries must be HashMap instances holding non-null nick_name and shortName values,
        // otherwise the cast or toString throws during binding.
        HashMap<String, Object> selectedClass = (HashMap<String, Object>) list.get(position);
        // Builds text such as "Savings ABC" from nick_name "Savings" and shortName "ABC".
        holder.dropdown_text.setText(selectedClass.get("nick_name").toString()+
                " "+
                selectedClass.get("shortName").toString());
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

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row's item is
            // being removed, so the listener may receive -1.
            banklistener.onClick(view ,getAdapterPosition());
        }
    }

}

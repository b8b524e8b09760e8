/*
 * Lists credit cards in a dropdown as nickname, card number and card type, and forwards taps to
 * the listener passed in. Binding reads three keys from each entry, and a missing key is caught so
 * that one row's data cannot stop the list from drawing.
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
 * LoadCreditCard adapter class
 */
public class LoadCreditCard extends RecyclerView.Adapter<LoadCreditCard.ViewHolder> {

    Context  context ;
    List<Map<String, Object>> list;
    LoadCreditCard.RecyclerViewClick listener ;

    public  interface RecyclerViewClick{
        public void onClick(View view , int pos);
    }

    public LoadCreditCard(Context context , List<Map<String, Object>> list ,LoadCreditCard.RecyclerViewClick listener){

        this.context = context;
        this.list = list ;
        this.listener = listener;
    }
    @Override
    public LoadCreditCard.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        LoadCreditCard.ViewHolder viewHolder = new LoadCreditCard.ViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final LoadCreditCard.ViewHolder holder, final int position) {

        // The cast sits outside the try, so an entry that is not a HashMap still throws.
        HashMap<String, Object>  selectedClass = (HashMap<String, Object>) list.get(position);


        try{
          String cardType = selectedClass.get("cardType").toString();
          // Builds, for example, "Main 1234  (credit)" from nickName Main, cardNumber 1234 and
          // cardType credit, with two spaces before the parenthesis.
          holder.dropdown_text.setText(selectedClass.get("nickName").toString() +" "+ selectedClass.get("cardNumber").toString() +"  ("+cardType+")" );


        }  catch (Exception e) {
            e.printStackTrace();
        }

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


            // pos indexes the caller's list; it is RecyclerView.NO_POSITION (-1) if the row's item
            // is being removed.
            listener.onClick(view ,getAdapterPosition());

        }
    }
}

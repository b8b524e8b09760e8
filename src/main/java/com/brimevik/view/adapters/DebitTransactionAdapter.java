/*
 * Turns a list of transaction maps into list-view rows, one per map, showing date, amount and
 * description. getView reuses a row's view and holder when the list passes one back, clears the
 * three texts, then fills them from the map at that position. Whether a row is a deposit or a
 * withdrawal depends on which amount key holds text, and that choice also sets the amount's
 * colour.
 */
package com.brimevik.view.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.Constants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebitTransactionAdapter extends BaseAdapter {

    private Activity activity;
    public List<Map<String, Object>> list;

    public String TAG = DebitTransactionAdapter.class.getName();
    public Context con;

    /**
     * The same Activity is kept in both con and activity; getView uses activity for the inflater
     * and for colour lookups.
     */
    public DebitTransactionAdapter(final Activity con, List<Map<String, Object>> list) {
        this.con = con;
        this.list = list;
        this.activity = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; nothing in this adapter reads ids back.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final CompleteListViewHolder viewHolder;

        // The holder is made once per inflated view and stored as its tag, so a recycled view
        // skips the findViewById lookups.
        if (view == null) {

            @SuppressLint("InflateParams") LayoutInflater vi = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.view_transaction_list_view, null);

            viewHolder = new CompleteListViewHolder(view);

            view.setTag(viewHolder);

        } else {
            viewHolder = (CompleteListViewHolder) view.getTag();
        }


        String amount = "";


        // A missing key or a row that is not a HashMap throws here and is swallowed. The row's
        // text is cleared first, so a recycled row never keeps text from an earlier transaction.
        viewHolder.transactionDate.setText("");
        viewHolder.transactionAmount.setText("");
        viewHolder.transactionDesc.setText("");
        try {
            @SuppressWarnings("unchecked") HashMap<String, Object> data = (HashMap<String, Object>) list
                    .get(i);
            // The whole row map rides on the amount view as its tag; nothing in this class reads
            // it back.
            viewHolder.transactionAmount.setTag(data);
            viewHolder.transactionDate.setText(data.get("date").toString());
            String transactionType = "Withdraw";

            // An empty deposite_amount means a withdrawal. For example, deposite_amount "50.00"
            // shows 50.00 as a deposit, while deposite_amount "" with withdrawl_amount "20.00"
            // shows 20.00 as a withdrawal.
            if (!data.get("deposite_amount").toString().equalsIgnoreCase("")) {
                amount = data.get("deposite_amount").toString();
                transactionType = "Deposit";
            } else {
                amount = data.get("withdrawl_amount").toString();
                transactionType = "Withdraw";
            }

            // Deposits are drawn in the green button colour and withdrawals in red. The colour is
            // set on every bind, so a recycled row never keeps the other type's colour.
            if (transactionType.equalsIgnoreCase("Deposit")) {
                viewHolder.transactionAmount.setTextColor(Constants.setColor(activity,R.color.green_btn_bg));
            } else {
                viewHolder.transactionAmount.setTextColor(Constants.setColor(activity,R.color.red));
            }

            viewHolder.transactionAmount.setText(amount);

            String desc = "";
            // An empty description leaves the text blank; otherwise every plus sign becomes a
            // space, so "Card+payment+fee" shows as "Card payment fee".
            if(data.get("description").toString() != null && data.get("description").toString().length()>0){
                if(data.get("description").toString().contains("+")){
                    desc = data.get("description").toString().replaceAll("\\+"," ");
                }else{
                    desc = data.get("description").toString();
                }
            }
            viewHolder.transactionDesc.setText(desc);
        } catch (Exception e) {
        }
        return view;
    }

    class CompleteListViewHolder {
        public MyTextView transactionAmount, transactionDesc, transactionDate;


        public CompleteListViewHolder(View view) {
            transactionAmount = (MyTextView) view.findViewById(R.id.transaction_amount);
            transactionDesc = (MyTextView) view.findViewById(R.id.transaction_description);
            transactionDate = (MyTextView) view.findViewById(R.id.transaction_date);
        }
    }

}

/*
 * Shows bill-pay transactions in a RecyclerView, each row showing reference, id, amount, biller,
 * date and status. The "view receipt" text and the cancel button both report to the one
 * CustomItemClickListener with the row position. The listener therefore has to tell them apart by
 * the clicked view. The divider under the last row is hidden.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.callback.CustomItemClickListener;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.BillPayTransactionList;
import com.brimevik.view.activity.ChannelColor;

import java.util.ArrayList;

public class BillPayTransactionListAdapter extends RecyclerView.Adapter<BillPayTransactionListAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<BillPayTransactionList> transactionList;
    CustomItemClickListener listener;

    public BillPayTransactionListAdapter(Activity activity, ArrayList<BillPayTransactionList> transactionList, CustomItemClickListener listener) {
        this.activity = activity;
        this.transactionList = transactionList;
        this.listener = listener;
    }

    @Override
    public BillPayTransactionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_bill_pay_transaction_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BillPayTransactionList payTransactionList = transactionList.get(position);
        holder.transactionRef.setText(payTransactionList.getTransactionReferenceId());
        holder.transactionId.setText(payTransactionList.getTransactionId());
        holder.amount.setText(payTransactionList.getOriginAmount());
        holder.billerName.setText(payTransactionList.getBillerName());
        holder.transactionId.setText(payTransactionList.getTransactionId());
        holder.createdDate.setText(payTransactionList.getCreatedDate());
        holder.status.setText(payTransactionList.getStatus());

        // Visibility is set in both branches because rows are recycled: a view that was last hides
        // its divider and must show it again when reused. Example: with 4 items, position 3 hides
        // the divider and positions 0 to 2 show it.
        if(position == transactionList.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind, replacing the one from the row's previous position.
        holder.viewReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });

        // Uses the same callback as the receipt link, and the clicked view is passed so the
        // receiver can check its id.
        holder.cancelTransactionButton.setOnClickListener(view -> {
            listener.onItemClick(view, position);
        });
        // Styles the cancel button through ChannelColor, using the activity, on each bind.
        ChannelColor.dynamicBackgroundResource(holder.cancelTransactionButton, activity);
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    /**
     * Caches the row's views; divider is a plain View because only its visibility changes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private MyTextView transactionRef, amount, billerName, transactionId, createdDate, viewReceipt, status;
        private MyButton cancelTransactionButton;
        private View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            transactionRef = (MyTextView) itemView.findViewById(R.id.transactionRef);
            amount = (MyTextView) itemView.findViewById(R.id.amount);
            billerName = (MyTextView) itemView.findViewById(R.id.billerName);
            transactionId = (MyTextView) itemView.findViewById(R.id.transactionId);
            createdDate = (MyTextView) itemView.findViewById(R.id.createdDate);
            viewReceipt = (MyTextView) itemView.findViewById(R.id.viewReceipt);
            status = (MyTextView) itemView.findViewById(R.id.status);
            cancelTransactionButton = (MyButton) itemView.findViewById(R.id.cancelTransactionButton);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}

/*
 * Shows pending orders in rows of the same inflate_activity_portfolio layout, each with name, date
 * and status, volume with symbol, and a cancel control. Tapping cancel hands that row's order to
 * the OnPendingOrderCancel callback given to the constructor; the adapter does not remove the
 * order itself. refreshList refills the list passed in, in place, and redraws. getItemCount never
 * reports more than two rows.
 */
package com.brimevik.view.fragments.crypto.latest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.PendingOrderActivity;

import java.util.List;

public class PortfolioPendingOrderAdapter extends RecyclerView.Adapter<PortfolioPendingOrderAdapter.PendingViewHolder> {

    /**
     * Fixed cap on visible rows; entries past index 1 stay in the list but are never bound.
     */
    private final int limit = 2;
    private Context mCtx;
    private List<PendingOrderActivity> pendingList;
    /**
     * May be null, in which case cancel taps do nothing.
     */
    private OnPendingOrderCancel onPendingOrderCancel;

    public PortfolioPendingOrderAdapter(Context mCtx, List<PendingOrderActivity> pendingList, OnPendingOrderCancel onPendingOrderCancel) {
        this.mCtx = mCtx;
        this.pendingList = pendingList;
        this.onPendingOrderCancel = onPendingOrderCancel;
    }

    /**
     * Clears and refills the existing list object instead of swapping the reference, so the caller
     * holding the constructor's list sees the new contents too. A null or empty list is ignored,
     * so the old rows remain and the list cannot be emptied through this method.
     */
    public void refreshList(List<PendingOrderActivity> list) {
        if (list != null && list.size() > 0) {
            pendingList.clear();
            pendingList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public PendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // The holder also looks up crypto_date and btn_cancel in this layout.
        View view = inflater.inflate(R.layout.inflate_activity_portfolio, null);
        return new PendingViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(PendingViewHolder holder, int position) {
        PendingOrderActivity transactions = pendingList.get(position);

        holder.textCryptoName.setText(transactions.getDescription1());
        try {
            // Date and status share one text view, separated by a space. A failure here is logged
            // and the rest of the row still binds.
            holder.textCryptoDate.setText(transactions.getDate() + " " + transactions.getStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the cryptocurrency symbol getter, joined to the volume with one space.
        holder.textCryptoChange.setText(transactions.getVolume() + " " + transactions.getCryptoCurrencySymbol());
        String tradeType = transactions.getTradeType();
        try {
            // The listener is replaced on every bind, so a recycled row cancels the order it
            // currently shows, captured as transactions.
            holder.btnCancel.setOnClickListener(view -> {
                if (onPendingOrderCancel == null){
                    return;
                }else{
                    onPendingOrderCancel.onCancelOrder(transactions);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // Three pending orders give 2 rows, one gives 1, and none gives 0.
        if (pendingList.size() > limit) {
            return limit;
        } else {
            return pendingList.size();
        }
    }

    class PendingViewHolder extends RecyclerView.ViewHolder {

        /**
         * btnCancel is a MyTextView used as the tappable cancel control.
         */
        MyTextView textCryptoName, textCryptoDate, textCryptoChange, textCurrentStatus, btnCancel;

        public PendingViewHolder(View itemView) {
            super(itemView);
            textCryptoName = itemView.findViewById(R.id.crypto_name);
            textCryptoDate = itemView.findViewById(R.id.crypto_date);
            textCryptoChange = itemView.findViewById(R.id.crypto_totalvalue);
            textCurrentStatus = itemView.findViewById(R.id.current_status);
            btnCancel = itemView.findViewById(R.id.btn_cancel);
        }
    }

    /**
     * Implemented by the host to act on a cancel tap. It receives the same order object that was
     * bound to the tapped row.
     */
    public interface OnPendingOrderCancel {
        void onCancelOrder(PendingOrderActivity pendingOrder);
    }
}

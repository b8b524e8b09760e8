/*
 * Binds CryptoActivity entries into rows of inflate_activity_portfolio, showing status, both
 * descriptions, and volume with symbol. getItemCount caps the visible rows at two unless apilimit
 * is "1", in which case every entry in the list is shown.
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
import com.brimevik.model.CryptoActivity;

import java.util.List;

public class PortfolioActivityAdapter extends RecyclerView.Adapter<PortfolioActivityAdapter.CryptoViewHolder> {

    /**
     * Most rows shown when apilimit is anything other than "1".
     */
    private final int limit = 2;
    private Context mCtx;
    private List<CryptoActivity> cryptoList;
    /**
     * Compared ignoring case in getItemCount, so it must not be null; "1" lifts the row cap.
     */
    String apilimit;

    public PortfolioActivityAdapter(Context mCtx, List<CryptoActivity> cryptoList,String apilimit) {
        this.mCtx = mCtx;
        this.cryptoList = cryptoList;
        this.apilimit=apilimit;
    }

    @Override
    public CryptoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // No parent is passed, so the row is not attached here; RecyclerView attaches it later.
        View view = inflater.inflate(R.layout.inflate_activity_portfolio, null);
        return new CryptoViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CryptoViewHolder holder, int position) {
        CryptoActivity transactions = cryptoList.get(position);
        try {
            // Status is set only when non-null, so a recycled row with no status keeps the text of
            // the row it showed before.
            if(transactions.getCurrentStatus()!=null){
                holder.textCurrentStatus.setText(transactions.getCurrentStatus());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        holder.textCryptoName.setText(transactions.getDescription1());
        // String.valueOf lets description2 be shown whatever its type.
        holder.textCryptoPercentage.setText(String.valueOf(transactions.getDescription2()));
        // Volume and symbol are joined by one space, so volume 0.5 and symbol BTC give "0.5 BTC".
        holder.textCryptoChange.setText(String.valueOf(transactions.getVolume()+" "+transactions.getSymbol()));
        String tradeType=transactions.getTradeType();
    }


    @Override
    public int getItemCount() {
        // With five entries, apilimit "1" gives 5 rows and any other value gives 2; with one entry
        // both give 1.
        if(apilimit.equalsIgnoreCase("1")){
            return cryptoList.size();
        }
        else{
            if(cryptoList.size()>limit){
                return limit;
            }
            else {
                return cryptoList.size();
            }
        }
    }

    /**
     * Keeps the row's four text views so binding does not search the view tree again.
     */
    class CryptoViewHolder extends RecyclerView.ViewHolder {

        MyTextView textCryptoName, textCryptoPercentage, textCryptoChange,textCurrentStatus;

        public CryptoViewHolder(View itemView) {
            super(itemView);
            textCryptoName = itemView.findViewById(R.id.crypto_name);
            textCryptoPercentage = itemView.findViewById(R.id.crypto_percentage);
            textCryptoChange = itemView.findViewById(R.id.crypto_totalvalue);
            textCurrentStatus = itemView.findViewById(R.id.current_status);
        }
    }
}

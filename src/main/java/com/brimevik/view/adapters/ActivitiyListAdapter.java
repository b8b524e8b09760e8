/*
 * Renders crypto trade activity rows from a list of CryptoActivity, each showing name, price,
 * amount, fees, status, date and an icon. The limit string from the constructor chooses between
 * showing every item and a preview capped at three rows. getItemCount applies that choice, so rows
 * past the cap are never bound. The label beside the total reads "Net Profit" for sells and "Total
 * Cost" for buys.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CryptoActivity;

import java.util.List;

public class ActivitiyListAdapter extends RecyclerView.Adapter<ActivitiyListAdapter.CryptoViewHolder> {

    private Context mCtx;
    private List<CryptoActivity> cryptoList;
    /**
     * Count mode: "1", in any case, shows the whole list, and any other value caps the rows at
     * limit.
     */
    String apilimit;

    /**
     * Row cap used whenever apilimit is not "1".
     */
    private final int limit = 3;

    public ActivitiyListAdapter(Context mCtx, List<CryptoActivity> cryptoList, String limit) {
        this.mCtx = mCtx;
        this.cryptoList = cryptoList;
        apilimit = limit;
    }

    @Override
    public CryptoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflates with no parent, so layout attributes on the row's root element are not applied.
        View listItem = inflater.inflate(R.layout.activity_portfolio_item, null);

        return new CryptoViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(CryptoViewHolder holder, final int position) {
        CryptoActivity currency = cryptoList.get(position);

        // Status text is only set when present. A null status clears the text the recycled
        // row last showed.
        try{
            if (null!=currency.getCurrentStatus())
                holder.textCurrentStatus.setText(currency.getCurrentStatus());
            else
                holder.textCurrentStatus.setText("");
        }catch (Exception e){e.printStackTrace();}

        holder.totalCost.setText(currency.getTotalCost());
        holder.transation_fee.setText(currency.getTransactionFee());


        holder.textCryptoName.setText(currency.getDescription1());
        holder.textCryptoValue.setText(currency.atPrice());
        holder.textCryptoPercentage.setText(String.valueOf(currency.getDescription2()));
        // Shows the quantity followed by the symbol: a volume of 0.5 and symbol "BTC" give "0.5
        // BTC".
        holder.textCryptoChange.setText(currency.getVolume()+" "+currency.getSymbol());
        // getImage supplies a drawable resource id.
        holder.imageView.setImageDrawable(mCtx.getResources().getDrawable(currency.getImage()));
        holder.textCryptoDate.setText(currency.getDate());

        // The trade type is matched ignoring case, and any value other than sell or buy leaves the
        // label as it was.
        String tradeType = currency.getTradeType();
        if(tradeType.equalsIgnoreCase("sell")){
            holder.totalchange.setText("Net Profit");
        }else if(tradeType.equalsIgnoreCase("buy")){
            holder.totalchange.setText("Total Cost");
        }

    }

    @Override
    public int getItemCount() {
        // Example: with 5 activities, "1" gives 5 rows and "0" gives 3; with 2 activities, either
        // mode gives 2.
        if (apilimit.equalsIgnoreCase("1")) {
            return cryptoList.size();
        } else {
            if (cryptoList.size() > limit) {
                return limit;
            } else {
                return cryptoList.size();
            }
        }
    }

    /**
     * Holds the row's views, looked up once for each inflated row.
     */
    class CryptoViewHolder extends RecyclerView.ViewHolder {

        MyTextView textCurrentStatus, textCryptoName, textCryptoValue, textCryptoPercentage, textCryptoChange, textCryptoDate;
        MyTextView totalCost,transation_fee,totalchange;
        ImageView imageView;

        public CryptoViewHolder(View itemView) {
            super(itemView);

            totalchange = (MyTextView) itemView.findViewById(R.id.totalchange);

            totalCost = (MyTextView) itemView.findViewById(R.id.totalCost);
            transation_fee = (MyTextView) itemView.findViewById(R.id.transation_fee);
            textCurrentStatus = (MyTextView) itemView.findViewById(R.id.current_status);
            textCryptoName = (MyTextView) itemView.findViewById(R.id.crypto_name);
            textCryptoValue = (MyTextView) itemView.findViewById(R.id.crypto_value);
            textCryptoPercentage = (MyTextView) itemView.findViewById(R.id.crypto_percentage);
            textCryptoChange = (MyTextView) itemView.findViewById(R.id.crypto_totalvalue);
            imageView = (ImageView) itemView.findViewById(R.id.img_coin);
            textCryptoDate = (MyTextView) itemView.findViewById(R.id.crypto_date);
        }
    }
}

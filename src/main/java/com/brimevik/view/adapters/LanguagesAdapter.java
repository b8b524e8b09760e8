/*
 * Shows a recycler list of language buttons where one position is highlighted as selected, and
 * tells the caller which one was tapped. The selected position lives in lastSelectedPosition,
 * starting from the constructor's currentPosition. Each bind copies it into the item's selected
 * flag, and a tap moves it and redraws the whole list.
 */
package com.brimevik.view.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.model.LanguageList;

import java.util.List;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguageItemView>{

    private Activity mActivity;
    private List<LanguageList> languageLists;
    /**
     * -1 matches no position, so no button is highlighted until one is chosen.
     */
    private int lastSelectedPosition = -1;
    OnItemListener listener;

    public LanguagesAdapter(Activity activity, List<LanguageList> languageLists, OnItemListener listener, int currentPosition){
        mActivity = activity;
        this.languageLists = languageLists;
        this.listener = listener;
        lastSelectedPosition = currentPosition;
    }

    @Override
    public LanguageItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.languages_item , parent, false);
        return new LanguageItemView(view);
    }

    public void onBindViewHolder(final LanguageItemView holder, final int position) {

        final LanguageList lang = languageLists.get(position);
        holder.buttonLanguage.setText(lang.getLanguagesName());
        // This is recomputed on every bind, so only the item at lastSelectedPosition stays marked
        // and an earlier selection is cleared when its row is bound again.
        languageLists.get(position).setSelected((lastSelectedPosition == position));

        if(lang.isSelected()) {
            holder.buttonLanguage.setBackgroundResource(R.drawable.button_cancel_bg);
        }else{
            holder.buttonLanguage.setBackgroundResource(R.drawable.button_blue_bg);
        }

        holder.buttonLanguage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastSelectedPosition = holder.getAdapterPosition();// this gets the current position
                    // Redrawing all rows is what clears the old highlight. With currentPosition 2,
                    // tapping row 0 rebinds row 0 with the cancel background and row 2 with the
                    // blue one.
                    notifyDataSetChanged();// refresh the list
                    listener.onItemSelected(position);
                }

            });

    }

    @Override
    public int getItemCount() {
        return languageLists.size();
    }


    class LanguageItemView extends RecyclerView.ViewHolder {

        public MyButton buttonLanguage;

        public LanguageItemView(View itemView) {
            super(itemView);
            buttonLanguage = (MyButton) itemView.findViewById(R.id.buttonLanguage);
        }
    }

    public interface OnItemListener {
        void onItemSelected(int position);
    }

}

/*
 * Shows a list of next-step items as labels sized to a quarter of the screen width. Unfinished
 * steps are styled as underlined blue links and finished ones keep the label's default style. The
 * refer-friends step gets its text rebuilt from the model's minimum friend count and bonus amount.
 * Tapping a row's ItemName layout calls NextStepInterface.nextStep with the bound position, the
 * step's content key and its completion flag as text.
 */
package com.brimevik.view.adapters.dashboard;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.model.NextStepsList;
import com.brimevik.view.dashboard.NextStepInterface;

import java.util.ArrayList;

public class NextStepsAdapter extends RecyclerView.Adapter<NextStepsAdapter.CustomItemView> {
    private ArrayList<NextStepsList> nextStepsLists;
    private Activity mActivity;
    NextStepInterface nextStepInterface ;

    public NextStepsAdapter(ArrayList<NextStepsList> arrayList, Activity activity,NextStepInterface nextStepInterface) {
        this.nextStepsLists = arrayList;
        this.mActivity = activity;
        this.nextStepInterface = nextStepInterface ;
    }

    @Override
    public CustomItemView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.mActivity).inflate(R.layout.nextstep_adapter, viewGroup, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is a quarter of the screen width: a screen 1080 px wide gives 270 px per item, so
        // four items span the screen.
        int width = displayMetrics.widthPixels / 4;
        int height = displayMetrics.widthPixels / 2;

        inflate.setLayoutParams(new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CustomItemView(inflate);
    }

    @Override
    public void onBindViewHolder(CustomItemView customItemView, final int toolposition) {

        final NextStepsList model = this.nextStepsLists.get(toolposition);
        // The raw content key is shown first; only the refer-friends step replaces it below.
        customItemView.txtItemName.setText(model.getContentKey());

        // The match is made against the unformatted resource text, before any substitution.
        if (model.getContentKey().equalsIgnoreCase(mActivity.getResources().getString(R.string.IDS_REFER_FRIENDS))) {

            try {
                // Every "0" character in the resource text is replaced by the minimum friend
                // count, and the bonus amount is then appended after a space.
                String s = mActivity.getResources().getString(R.string.IDS_REFER_FRIENDS).replace("0", "" + model.getReferralMinimumFriends());

                s = s + " " + model.getReferralBonusAmount();
                customItemView.txtItemName.setText(s);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        customItemView.ItemName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The completion flag is passed as "true" or "false", and the position is the one
                // captured at bind time.
                nextStepInterface.nextStep(toolposition,model.getContentKey(),String.valueOf(model.getIsComplete()));
            }
        });

        // Incomplete steps are shown as underlined blue links
        if (!model.getIsComplete()) {
            customItemView.txtItemName.setTextColor(ContextCompat.getColor(mActivity, R.color.blue));
            customItemView.txtItemName.setPaintFlags(customItemView.txtItemName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        } else {
            // Restoring the colors and clearing the underline is needed because a recycled row may
            // still carry the link styling of an earlier incomplete step.
            customItemView.txtItemName.setTextColor(customItemView.defaultTextColors);
            customItemView.txtItemName.setPaintFlags(customItemView.txtItemName.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemCount() {
        ArrayList<NextStepsList> arrayList = this.nextStepsLists;
        return arrayList != null ? arrayList.size() : 0;
    }

    class CustomItemView extends RecyclerView.ViewHolder {
        public LinearLayout ItemName;
        public TextView txtItemName;
        /**
         * Captured once from the inflated layout so that complete steps can return to the original
         * colors after link styling.
         */
        private ColorStateList defaultTextColors;

        public CustomItemView(View view) {
            super(view);
            ItemName = (LinearLayout) view.findViewById(R.id.ItemName);
            txtItemName = (TextView) view.findViewById(R.id.txtItemName);
            defaultTextColors = txtItemName.getTextColors();
        }
    }
}

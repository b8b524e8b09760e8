/*
 * Shows rules in a RecyclerView, each row giving a RuleList's name and message. The adapter holds
 * the caller's ArrayList directly, so the list's size and contents at bind time decide what
 * appears.
 */
package com.brimevik.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.RuleList;

import java.util.ArrayList;

public class RuleListAdapter extends RecyclerView.Adapter<RuleListAdapter.ViewHolder> {

    private ArrayList<RuleList> ruleLists;
    private Context mContext;

    public RuleListAdapter(Context mContext,ArrayList<RuleList> ruleLists ) {
      this.mContext = mContext;
      this.ruleLists =  ruleLists;
    }

    @Override
    public RuleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the row's layout_ attributes while
        // leaving the attaching to RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_rule_list, parent, false);
        return new RuleListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RuleListAdapter.ViewHolder holder, int position) {
        // Each bind overwrites both texts, so a recycled row shows nothing from its earlier rule.
        RuleList ruleList = ruleLists.get(position);
        holder.name.setText(ruleList.getName());
        holder.message.setText(ruleList.getMessage());
    }

    @Override
    public int getItemCount() {
        return ruleLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private MyTextView name;
        private MyTextView message;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (MyTextView) itemView.findViewById(R.id.name);
            message = (MyTextView) itemView.findViewById(R.id.message);

        }
    }

}

/*
 * Lists debit card entries by nickName in a dropdown and, for the mobile wallet type, appends a
 * wallet entry to the caller's list. The constructor builds the label "Mobile wallet:" plus the
 * MobileNo preference. When type equals that label, ignoring case, it adds one map whose firstName
 * and nickName are both the label, unless the last entry already holds it. Because the append
 * changes the caller's list, the positions reported by taps include the added entry.
 */
package com.brimevik.view.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.Info;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebitCardAdapter extends RecyclerView.Adapter<DebitCardAdapter.ViewHolder> {

    private String mobileNumber, type;
    int count = 0;
    Context context;
    List<Map<String, Object>> list;
    RecyclerViewClick listener;


    public interface RecyclerViewClick {
        public void onClick(View view, int pos);
    }

    public DebitCardAdapter(Context context, List<Map<String, Object>> list, RecyclerViewClick listener, String type) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.type = type;
        // With MobileNo saved as 555 the label is "Mobile wallet:555"; type must equal this text
        // for the wallet entry to be added.
        mobileNumber = "Mobile wallet:" + Info.getPreferenceItem(context,"MobileNo","");
        if (type.equalsIgnoreCase(mobileNumber)) {
            try {
                mobileNumber = "Mobile wallet:" + Info.getPreferenceItem(context,"MobileNo","");
                // Reads the last entry's nickName. On an empty list it is empty, so the wallet
                // entry is appended.
                String selectedClass = list.size() > 0 ? list.get(list.size() - 1).get("nickName").toString() : "";
                // Append the mobile wallet entry once at the end of the list
                if (type.equalsIgnoreCase(mobileNumber)) {
                    // Checking only the last entry stops repeated constructions on the same list
                    // from appending the wallet entry twice.
                    if (!selectedClass.equalsIgnoreCase(mobileNumber)) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("firstName", mobileNumber);
                        map.put("nickName", mobileNumber);
                        // Adding at index list.size() places the entry at the end.
                        list.add(list.size(), map);
                    }
                }
            } catch (Exception e) {
                // A failure such as a last entry without a nickName is logged, and the list is
                // left unchanged.
                LogFile.d("ErrorMsg", "ManageRatePlanAdapter: " + e.getMessage());
            }
        }

    }

    @Override
    public DebitCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.usage_history_dropdown_view, parent, false);
        DebitCardAdapter.ViewHolder viewHolder = new DebitCardAdapter.ViewHolder(v1);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Entries must be HashMap instances with a non-null nickName.
        HashMap<String, Object> selectedClass = (HashMap<String, Object>) list.get(position);
        // For the appended wallet entry, firstName and nickName hold the same text, so either
        // branch shows the label.
        if (list.get(position).get("nickName").toString() == "mobileNumber") {

            holder.dropdown_text.setText(selectedClass.get("firstName").toString());

        } else {

            holder.dropdown_text.setText(selectedClass.get("nickName").toString());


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


            listener.onClick(view, getAdapterPosition());

        }
    }

}

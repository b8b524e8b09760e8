/*
 * Turns a list of field descriptor maps into an editable form, one input row per map, where each
 * map's "name" picks the row's input type, visibility and hint. Typed text is saved into the
 * Beneficiary_List at the same position in the static beneficiary_lists, so that list needs an
 * entry for every bound row. Each holder also carries a country picker: a dialog over
 * Info.countryList whose selection fills the field and inserts a new Beneficiary_List.
 */
package com.brimevik.view.adapters.sendmoney;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.model.Beneficiary_List;
import com.brimevik.view.activity.Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.ViewHolder> {

    Context context;;
    List<Map<String, Object>> list;
    /**
     * Country pick callback; onCountryClick in every new ViewHolder overwrites it, and
     * showCountryDialog hands its current value to the CountryAdapter.
     */
    CountryAdapter.RecyclerViewClick listener;
    /**
     * Static, so it is shared by all instances and readable from other classes; each constructor
     * call replaces it with the list passed in.
     */
    public static ArrayList<Beneficiary_List> beneficiary_lists;
    int selectedCountryPosition;

    public BeneficiaryAdapter(Context ctx, List<Map<String, Object>> l, ArrayList<Beneficiary_List> lis) {
        this.context = ctx;
        this.list = l;
        beneficiary_lists = lis;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BeneficiaryAdapter.ViewHolder holder, int position) {
        Map<String, Object> locationMap = new HashMap<>();
        // Each descriptor needs a non-null "name", which is read up to three times below for input
        // type, visibility and hint.
        locationMap = list.get(position);
        // The phone field takes numbers, every other field text.
        if (locationMap.get("name").toString().equalsIgnoreCase("beneficiaryPhoneNumber")){
            holder.et_Name.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else {
            holder.et_Name.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The "beneficiaryName" row hides both the field and its divider and skips the hint
        // lookup; every other row is made visible again, which matters because holders are reused
        // across rows.
        if (locationMap.get("name").toString().equalsIgnoreCase("beneficiaryName")){
            holder.et_Name.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);

        }else {
            holder.et_Name.setVisibility(View.VISIBLE);
            holder.view_line.setVisibility(View.VISIBLE);
            // A name that getStringIDS does not list gives the empty string, so that field shows
            // no hint.
            String ids = getStringIDS(locationMap.get("name").toString(), holder);
            holder.et_Name.setHint(ids);
        }
        // A reused holder still carries the watcher from its previous row; removing it first keeps
        // edits here from also being written to that earlier position.
        if (holder.textWatcher != null) {
            holder.et_Name.removeTextChangedListener(holder.textWatcher);
        }
        // The watcher captures this bind's position, so typing in row 3 sets the value of
        // beneficiary_lists.get(3) until the holder is rebound; setText from the country callback
        // fires it too.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When beneficiary_lists has no entry at this position, get throws, the stack
                // trace is printed and the typed value is not stored.
                try {
                    // The text is trimmed first, so " 12 " is saved as "12".
                    beneficiary_lists.get(position).setValue(holder.et_Name.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        holder.et_Name.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public int getItemCount() {
        // Rows come from list, not from beneficiary_lists; keeping both the same length is what
        // lets every row's edits be stored.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AlertDialog myDialog;
        MyEditText et_Name;
        String countryID;
        View view_line;
        RecyclerView rv_layout;
        TextView tv_select;
        TextWatcher textWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            et_Name = itemView.findViewById(R.id.et_Name);
            view_line = itemView.findViewById(R.id.view_line);
            onCountryClick();
        }

        /**
         * Builds a new dialog on each call: a one-column vertical CountryAdapter over
         * Info.countryList with the current listener, kept in myDialog for the callback to
         * dismiss.
         */
        public void showCountryDialog() {
            View view = LayoutInflater.from(context).inflate(R.layout.popup_layout_new, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            tv_select = (TextView) view.findViewById(R.id.tv_select);
            tv_select.setText("Select Country");
            rv_layout = (RecyclerView) view.findViewById(R.id.rv_layout);
            CountryAdapter countryAdapter = new CountryAdapter(context, Info.countryList, listener);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            rv_layout.setLayoutManager(layoutManager);
            rv_layout.setAdapter(countryAdapter);
            // Adding a view that already has a parent to the dialog throws IllegalStateException,
            // so it is detached before setView.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            builder.setView(view);
            myDialog = builder.create();
            myDialog.show();
        }

        private void onCountryClick() {
            // On a tap the callback reads the descriptor at selectedCountryPosition and the
            // country at the tapped position, shows the country name, keeps its id in countryID
            // and records both as a Beneficiary_List.
            listener = new CountryAdapter.RecyclerViewClick() {
                @Override
                public void onClick(View view, int position) {
                    Map<String, Object> locationLevelMap = new HashMap<>();
                    locationLevelMap = list.get(selectedCountryPosition);
                    Map<String, Object> map = new HashMap<>();
                    map = Info.countryList.get(position);
                    et_Name.setText(map.get("countryName").toString());
                    countryID = map.get("id").toString();
                    Beneficiary_List beneficiary_list = new Beneficiary_List(locationLevelMap.get("name").toString(),countryID);
                    // add(index, element) inserts and shifts later entries up by one; with three
                    // entries and index 0 the list grows to four and the old first entry moves to
                    // index 1.
                    beneficiary_lists.add(selectedCountryPosition,beneficiary_list);
                    myDialog.dismiss();
                }
            };
        }
    }

    /**
     * The switch is exact and case-sensitive, unlike the equalsIgnoreCase checks in
     * onBindViewHolder, so "BENEFICIARYPHONENUMBER" gets number input but an empty hint.
     */
    public String getStringIDS(String id, BeneficiaryAdapter.ViewHolder holder) {
        String ids = "";
        switch (id) {
            case "beneficiaryName":
                ids = context.getString(R.string.IDS_Beneficiary_Name);
                break;
            case "bankName":
                ids = context.getString(R.string.IDS_Bank_Name);
                break;
            case "bankAccountNumber":
                ids = context.getString(R.string.IDS_BANK_ACCOUNT_NUMBER);
                break;
            case "bankAddress":
                ids = context.getString(R.string.IDS_BANK_ADDRESS);
                break;
            case "bankCity":
                ids = context.getString(R.string.IDS_Bank_City);
                break;
            case "bankRegion":
                ids = context.getString(R.string.IDS_Bank_Region);
                break;
            case "bankCode":
                ids = context.getString(R.string.IDS_Bank_Code);
                break;
            case "bankPostalCode":
                ids = context.getString(R.string.IDS_Bank_Postal_Code);
                break;
            case "swiftCode":
                ids = context.getString(R.string.IDS_Swift_Code);
                break;
            case "bankBranchCode":
                ids = context.getString(R.string.IDS_bankBranchcode);
                break;
            case "bankAchAba":
                ids = context.getString(R.string.IDS_bankAchAba);
                break;
            case "bankSortCode":
                ids = context.getString(R.string.IDS_bankSortCode);
                break;
            case "bankClabe":
                ids = context.getString(R.string.IDS_bankClabe);
                break;
            case "bankNuban":
                ids = context.getString(R.string.IDS_bankNuban);
                break;
            case "bankTransitCode":
                ids = context.getString(R.string.IDS_bankTransitCode);
                break;
            case "bankBsbCode":
                ids = context.getString(R.string.IDS_bankBSBcode);
                break;
            case "accountNumber":
                ids = context.getString(R.string.IDS_ACCOUNT_NUMBER);
                break;
            case "bankCurp":
                ids = context.getString(R.string.IDS_bankCurp);
                break;
            case "bankRfc":
                ids = context.getString(R.string.IDS_bankRfc);
                break;
            case "beneficiaryPhoneNumber":
                ids = context.getString(R.string.IDS_beneficiaryPhoneNumber);
                break;
            case "beneficiaryTaxId":
                ids = context.getString(R.string.IDS_beneficiaryTaxId);
                break;
            case "beneficiaryAccountNumber":
                ids = context.getString(R.string.IDS_beneficiaryAccountNumber);
                break;
        }
        return ids;
    }

}

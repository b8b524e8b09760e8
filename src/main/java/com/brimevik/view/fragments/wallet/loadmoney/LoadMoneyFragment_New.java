/*
 * Builds the load-money form and runs it as a chain of server calls whose answers arrive as
 * CustomEvent tokens on the main thread. Creating the view fetches the verified cards or the bank
 * accounts, depending on "bankCredit". onEventMainThread turns that answer into the sources list,
 * picks a default and enables "Load From", or offers to link a source when the list is empty. The
 * button validates the form and posts the load; a successful load, once its alert is confirmed,
 * fetches the balance, stores it in Info, broadcasts it and pops the screen.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentLoadMoneyNewBinding;
import com.brimevik.model.AchAccount;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.VerifiedCreditCard;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.dashboard.BankAccount;
import com.brimevik.view.adapters.dashboard.LoadCreditCard;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Loads the wallet from a linked bank account ("bankCredit" argument "1") or a verified credit card
 * ("2"), as LoadMoneyFragment does, on the fragment_load_money_new layout. The source defaults to
 * the primary entry and can be changed in the "Load From" picker.
 */
public class LoadMoneyFragment_New extends Fragment {

    private Activity activity;
    private FragmentLoadMoneyNewBinding binding;
    /**
     * "2" means credit card; every check in this class compares against "2", so any other value is
     * handled as a bank account.
     */
    private String bankCredit;
    /** The eft id of a bank account or the card id of a card, sent with the load. */
    private String sourceId;
    /**
     * Final and handed to the picker adapters; each list answer clears and refills this same
     * object.
     */
    private final List<Map<String, Object>> sources = new ArrayList<>();
    /**
     * Kept so choose can dismiss the dialog that showSourcePicker created; each opening makes a
     * new one.
     */
    private AlertDialog picker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        Intent i = new Intent("Header");
        i.putExtra("message", "mWallet-" + activity.getString(R.string.IDS_LOAD_MONEY_FROMLINKED_ACCOUNT_CAPS));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
        binding = FragmentLoadMoneyNewBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 0);
        // The arguments must carry "bankCredit"; without it the equalsIgnoreCase calls below throw
        // NullPointerException.
        bankCredit = getArguments().getString("bankCredit");

        // A null transformation shows the button text as written instead of the button's default
        // all-caps form.
        binding.loadFundsBtn.setTransformationMethod(null);
        binding.loadFundsBtn.setOnClickListener(v -> executionProcess());
        // Not focusable, so a tap opens the source picker instead of the keyboard; it stays
        // disabled until a list answer with at least one entry arrives.
        binding.txtLoadFromNumber.setFocusable(false);
        binding.txtLoadFromNumber.setOnClickListener(v -> showSourcePicker());
        binding.txtLoadFromNumber.setEnabled(false);

        if (bankCredit.equalsIgnoreCase("2")) {
            binding.cvvLayout.setVisibility(View.VISIBLE);
            binding.txtTransactionType.setText("Load Your Account from a Credit Card");
        } else {
            binding.cvvLayout.setVisibility(View.GONE);
            binding.txtTransactionType.setText("Load Your Account from a Bank Account");
        }

        // When offline, no request is sent, so the field stays disabled and no spinner is left up.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            Utils.showLoading(activity);
            // onEventMainThread picks the answer out by this token followed by " True" or "
            // False".
            if (bankCredit.equalsIgnoreCase("2")) {
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        UrlBuilder.getVerifiedCreditCards(), null, "GET_VERIFIED_CREDITCARD");
            } else {
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                        UrlBuilder.getAchAccountList(), null, "GET_BANK_ACC_LOAD");
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so an answer that arrives after onStop is not handled by
        // this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new one-column dialog over the current sources each time; the row callback hands
     * the tapped position to choose.
     */
    private void showSourcePicker() {
        View layout = getLayoutInflater().inflate(R.layout.popup_layout_new, null, false);
        ((TextView) layout.findViewById(R.id.tv_select)).setText("Load From");
        RecyclerView rv = (RecyclerView) layout.findViewById(R.id.rv_layout);
        rv.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        if (bankCredit.equalsIgnoreCase("2")) {
            rv.setAdapter(new LoadCreditCard(activity, sources, (view, pos) -> choose(pos)));
        } else {
            rv.setAdapter(new BankAccount(activity, sources, (view, pos) -> choose(pos)));
        }
        picker = new AlertDialog.Builder(activity).setView(layout).create();
        picker.show();
    }

    private void choose(int position) {
        // The position comes from an adapter built over this same list, so it indexes sources
        // directly.
        Map<String, Object> source = sources.get(position);
        sourceId = source.get("id").toString();
        binding.txtLoadFromNumber.setText(source.get("label").toString());
        picker.dismiss();
    }

    /**
     * Same checks and order as LoadMoneyFragment: for a card the CVV, then the amount, then a PIN of
     * exactly 4 characters; for a bank account the amount, then the PIN.
     */
    private void executionProcess() {
        // All three fields are trimmed before the checks, so a PIN typed as " 1234 " passes as 4
        // characters.
        String cvv = binding.entrCvv.getText().toString().trim();
        String amount = binding.etAmount.getText().toString().trim();
        String pin = binding.entrPin.getText().toString().trim();
        // For a bank account the CVV check is skipped. Checking stops at the first failure, whose
        // field gets focus and a toast.
        if (bankCredit.equalsIgnoreCase("2") && cvv.length() == 0) {
            binding.entrCvv.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_ENTER_CVV), Toast.LENGTH_SHORT).show();
        } else if (amount.length() == 0) {
            binding.etAmount.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_AMOUNT_VALIDATION), Toast.LENGTH_SHORT).show();
        } else if (pin.length() == 0) {
            binding.entrPin.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
        } else if (pin.length() != 4) {
            binding.entrPin.requestFocus();
            Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
        } else if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            // The button stays disabled while the load is pending. A failed load or a " False"
            // answer enables it again; a successful load leaves it off.
            binding.loadFundsBtn.setEnabled(false);
            Utils.showLoading(activity);
            // The builder takes the source id in the third position for a bank account and in the
            // fourth for a card, with the other left empty; the CVV text is passed for both kinds.
            JSONObject json = bankCredit.equalsIgnoreCase("2")
                    ? JsonBuilder.loadMoneyTomCashCard(pin, amount, "", sourceId, cvv)
                    : JsonBuilder.loadMoneyTomCashCard(pin, amount, sourceId, "", cvv);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST,
                    UrlBuilder.loadMoneyWithPaymentMethod(), json, "LOAD_MONEY_TO_MCASH_CARD");
        }
    }

    /** With no source on file, OK opens ManageAccountFragment on the bank or card section. */
    private void showLinkDialog(int message) {
        // The alert is not cancelable, so with no source its only way out is OK. OK replaces this
        // screen with ManageAccountFragment through a transaction added to the back stack.
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> {
                    Fragment fragment = new ManageAccountFragment();
                    Bundle args = new Bundle();
                    args.putString("Section", bankCredit.equalsIgnoreCase("2") ? "OTHER" : "BANK");
                    fragment.setArguments(args);
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName())
                            .addToBackStack(fragment.getClass().getSimpleName()).commit();
                }).show();
    }

    /** m holds the keys the BankAccount or LoadCreditCard rows read. */
    private void addSource(String id, String label, Map<String, Object> m, boolean primary) {
        // choose reads the "id" and "label" keys back from this map.
        m.put("id", id);
        m.put("label", label);
        sources.add(m);
        // The first entry becomes the default, and any entry flagged primary takes over. For
        // entries A, B (primary) and C, the default ends as B, since C is neither first nor
        // primary. sourceId is not cleared with sources, so on a repeated list answer an earlier
        // default stays unless a primary entry arrives.
        if (primary || sourceId == null) {
            sourceId = id;
            binding.txtLoadFromNumber.setText(label);
        }
    }

    /**
     * For example, "Home<==>2>==<Joint" becomes "Home#2:Joint"; a null nickname throws
     * NullPointerException.
     */
    private static String nick(String nickName) {
        return nickName.replaceAll("<==>", "#").replaceAll(">==<", ":");
    }

    public void onEventMainThread(CustomEvent event) {
        String token = event.getToken();
        JSONObject json = event.getJsonObject();
        // Both list answers share one branch; the model parsed here follows bankCredit, not the
        // token.
        if (token.equalsIgnoreCase("GET_BANK_ACC_LOAD True") || token.equalsIgnoreCase("GET_VERIFIED_CREDITCARD True")) {
            Utils.dismissLoading(activity);
            // The list is cleared before refilling so a second answer does not duplicate rows. An
            // answer with "success" false leaves it empty, which leads to the link dialog below.
            sources.clear();
            if (json.optBoolean("success")) {
                if (bankCredit.equalsIgnoreCase("2")) {
                    for (VerifiedCreditCard card : VerifiedCreditCard.listFromJson(json)) {
                        Map<String, Object> m = new HashMap<>();
                        m.put("nickName", nick(card.getNickName()));
                        m.put("cardNumber", card.getCardNumber());
                        m.put("cardType", card.getCardType());
                        // The nickname "Travel", number "1234" and type "Debit" give the label
                        // "Travel 1234  (Debit)", with two spaces before the bracket.
                        addSource(card.getCardId(), m.get("nickName") + " " + card.getCardNumber() + "  (" + card.getCardType() + ")",
                                m, "true".equalsIgnoreCase(card.getPrimaryCard()));
                    }
                } else {
                    for (AchAccount account : AchAccount.listFromJson(json)) {
                        Map<String, Object> m = new HashMap<>();
                        m.put("nick_name", nick(account.getNickName()));
                        m.put("shortName", account.getShortName());
                        // The bank label is the nickname, one space, then the short name, e.g.
                        // "Home Checking".
                        addSource(account.getEftId(), m.get("nick_name") + " " + account.getShortName(),
                                m, "true".equalsIgnoreCase(account.getPrimaryAccount()));
                    }
                }
            }
            binding.txtLoadFromNumber.setEnabled(!sources.isEmpty());
            if (sources.isEmpty()) {
                binding.txtLoadFromNumber.setText(R.string.IDS_EMPTY_TABLE_MESSAGE);
                showLinkDialog(bankCredit.equalsIgnoreCase("2") ? R.string.IDS_CREDITCARD_MESSAGE : R.string.IDS_BANK_ACCOUNT_MESSAGE);
            }
        } else if (token.equalsIgnoreCase("LOAD_MONEY_TO_MCASH_CARD True")) {
            Utils.dismissLoading(activity);
            if (json.optBoolean("success")) {
                // The literal "$0.00" in the success text is replaced by the currency symbol and
                // the amount as typed, untrimmed. With symbol "$" and amount "25" it reads "$25";
                // a text without "$0.00" shows unchanged.
                String loadSuccess = activity.getString(R.string.IDS_Load_Money_Success).replace("$0.00",
                        Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + binding.etAmount.getText().toString());
                new AlertDialog.Builder(activity).setMessage(loadSuccess)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            Utils.showLoading(activity);
                            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                                    UrlBuilder.getCurrentmCashBalance(), null, "GET_CURRENT_BALANCE");
                        }).show();
            } else {
                binding.loadFundsBtn.setEnabled(true);
                Toast.makeText(activity, json.optString("errorMessage"), Toast.LENGTH_LONG).show();
            }
            // The PIN is cleared after every "True" load answer, whether its "success" flag holds
            // or not.
            binding.entrPin.setText("");
        } else if (token.equalsIgnoreCase("GET_CURRENT_BALANCE True")) {
            Utils.dismissLoading(activity);
            CurrentMCashBalanceResponse balance = CurrentMCashBalanceResponse.fromJson(json);
            // Info's balance fields, the broadcast and the badge change only when the answer
            // succeeds and parses; the screen is popped either way.
            if (json.optBoolean("success") && balance != null) {
                Info.currentBalance = balance.getCurrentBalance();
                Info.availableBalance = balance.getAvailableBalance();
                Info.pendingCount = balance.getPendingTransactionCount();
                Intent i = new Intent("Balance");
                i.putExtra("message", "mWallet-Updated Balance");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
                AppData.updateIconBadge(MainActivity.getInstance(), Info.pendingCount);
            }
            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
        } else if (token.endsWith(" False") && (token.startsWith("GET_BANK_ACC_LOAD") || token.startsWith("GET_VERIFIED_CREDITCARD")
                || token.startsWith("LOAD_MONEY_TO_MCASH_CARD") || token.startsWith("GET_CURRENT_BALANCE"))) {
            Utils.dismissLoading(activity);
            binding.loadFundsBtn.setEnabled(true);
            Utils.showMessage(activity, event.getErrorMessage());
        }
    }
}

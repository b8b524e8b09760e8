package com.brimevik.crypto;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.stub.walletapi.WalletApiServer;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The taps an investor makes on the crypto and metals screens of the running app. */
final class CryptoSteps {

    private CryptoSteps() {
    }

    /** The "crypto" part of the account the stand-in answers from (reset for each test by AppJourney.server()). */
    static JSONObject crypto() throws Exception {
        return WalletApiServer.start().account().getJSONObject("crypto");
    }

    /** Logs in and taps the Crypto tab of the bottom bar. */
    static MainActivity openPortfolio() throws Exception {
        MainActivity main = AppJourney.logIn();
        AppJourney.click(main, R.id.layout_crypto);
        AppJourney.settle();
        return main;
    }

    static CryptoPortfolioFragment portfolio(MainActivity main) {
        AppJourney.idle();
        return (CryptoPortfolioFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The screen shown inside the portfolio, under its tabs. */
    static Fragment inner(MainActivity main) {
        return portfolio(main).getChildFragmentManager().findFragmentById(R.id.cryptoframe_container);
    }

    /** Taps the portfolio tab at the given place (0 my portfolio, 1 market values, 2 buy/sell, 3 send/receive). */
    static Fragment tab(MainActivity main, int index) {
        ((TabLayout) portfolio(main).getView().findViewById(R.id.tab_portfolio)).getTabAt(index).select();
        AppJourney.settle();
        return inner(main);
    }

    /** Taps "Precious metals" on the crypto / metals switch. */
    static void switchToMetals(MainActivity main) {
        portfolio(main).getView().findViewById(R.id.tv_buy_sell_gold).performClick();
        AppJourney.settle();
    }

    static View view(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    static String text(Fragment screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    static void type(Fragment screen, int id, String text) {
        ((TextView) view(screen, id)).setText(text);
        AppJourney.idle();
    }

    static void click(Fragment screen, int id) {
        view(screen, id).performClick();
        AppJourney.settle();
    }

    static int rows(Fragment screen, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(screen, listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Taps a view inside the given row of a list. The row is bound by the list's own adapter: the stand-in layouts leave the
     * portfolio's lists no height on a phone-sized window, so they lay out no rows of their own.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void tapInRow(Fragment screen, int listId, int row, int id) {
        RecyclerView list = (RecyclerView) view(screen, listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        holder.itemView.findViewById(id).performClick();
        AppJourney.settle();
    }

    /** Taps a row of the list in the picker dialog on top. */
    static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.credit_card_list);
        View row = list.getAdapter().getView(position, null, list);
        ((AdapterView.OnItemClickListener) list.getOnItemClickListener()).onItemClick(list, row, position, 0);
        AppJourney.settle();
    }

    static void confirm() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppJourney.settle();
    }

    static String alertMessage() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The calls the stand-in received, each as "METHOD path?query body". */
    static String calls() throws Exception {
        StringBuilder out = new StringBuilder();
        for (String[] call : WalletApiServer.start().calls()) {
            out.append(call[0]).append(' ').append(call[1]).append('?').append(call[2]).append(' ').append(call[3]).append('|');
        }
        return out.toString();
    }
}

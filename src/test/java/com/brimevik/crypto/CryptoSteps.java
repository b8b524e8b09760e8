package com.brimevik.crypto;

import static com.brimevik.AppJourney.screen;
import static com.brimevik.AppJourney.settle;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.AppJourney;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.google.android.material.tabs.TabLayout;

/** The taps an investor makes on the crypto and metals screens of the running app. */
final class CryptoSteps {

    private CryptoSteps() {
    }

    /** Logs in and taps the Crypto tab of the bottom bar. */
    static MainActivity openPortfolio() throws Exception {
        return AppJourney.logInAndOpenTab(R.id.layout_crypto);
    }

    static CryptoPortfolioFragment portfolio(MainActivity main) {
        return (CryptoPortfolioFragment) screen(main);
    }

    /** The screen shown inside the portfolio, under its tabs. */
    static Fragment inner(MainActivity main) {
        return portfolio(main).getChildFragmentManager().findFragmentById(R.id.cryptoframe_container);
    }

    /** Taps the portfolio tab at the given place (0 my portfolio, 1 market values, 2 buy/sell, 3 send/receive). */
    static Fragment tab(MainActivity main, int index) {
        ((TabLayout) portfolio(main).getView().findViewById(R.id.tab_portfolio)).getTabAt(index).select();
        settle();
        return inner(main);
    }

    /** Taps "Precious metals" on the crypto / metals switch. */
    static void switchToMetals(MainActivity main) {
        AppJourney.tap(portfolio(main).getView().findViewById(R.id.tv_buy_sell_gold));
        settle();
    }

    static View view(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    static int rowCount(Fragment screen, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(screen, listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps a view inside the given row of a list. */
    static void tapInRow(Fragment screen, int listId, int row, int id) {
        AppJourney.tap(AppJourney.row((RecyclerView) view(screen, listId), row).findViewById(id));
        settle();
    }
}

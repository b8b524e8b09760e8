// Stand-in for the Android Wear support library (not served by any reachable registry): only the members this app calls.
package android.support.wearable.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Supplies a GridViewPager's pages as fragments; the pager shows row 0. */
public abstract class FragmentGridPagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentGridPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getFragment(int row, int column);

    public abstract int getRowCount();

    public abstract int getColumnCount(int row);

    /** Adds one page container per column of row 0 to the pager and the column's fragment into it. */
    void addPages(ViewGroup pager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int column = 0; column < getColumnCount(0); column++) {
            FrameLayout page = new FrameLayout(pager.getContext());
            page.setId(View.generateViewId());
            pager.addView(page);
            Fragment fragment = getFragment(0, column);
            fragments.add(fragment);
            transaction.add(page.getId(), fragment);
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
    }

    void removePages(ViewGroup pager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
        fragments.clear();
        pager.removeAllViews();
    }
}

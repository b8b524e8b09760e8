// Stand-in for the Android Wear support library (not served by any reachable registry): only the members this app calls.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/** Shows one page (column) of its adapter's single row at a time; a horizontal swipe turns the page. */
public class GridViewPager extends FrameLayout {
    private final int touchSlop;
    private FragmentGridPagerAdapter adapter;
    private int currentColumn;
    private boolean consumeWindowInsets = true;
    private float downX;
    /** Run when the pages or the current page change (set by DotsPageIndicator). */
    Runnable onPageChanged;

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(FragmentGridPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.removePages(this);
        }
        this.adapter = adapter;
        adapter.addPages(this);
        showColumn(0);
    }

    public void setConsumeWindowInsets(boolean consume) {
        consumeWindowInsets = consume;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        WindowInsets rest = super.onApplyWindowInsets(insets);
        return consumeWindowInsets ? rest.consumeSystemWindowInsets() : rest;
    }

    int getColumnCount() {
        return getChildCount();
    }

    int getCurrentColumn() {
        return currentColumn;
    }

    private void showColumn(int column) {
        currentColumn = column;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == column ? VISIBLE : GONE);
        }
        if (onPageChanged != null) {
            onPageChanged.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    /**
     * Unlike the library pager, which moves pages with the finger, animates them into place and
     * also pages vertically between rows, this stub only switches columns of row 0 once a swipe
     * past the touch slop ends.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            int column = currentColumn + (dx < 0 ? 1 : -1);
            if (Math.abs(dx) > touchSlop && column >= 0 && column < getChildCount()) {
                showColumn(column);
            }
        }
        return true;
    }
}

// Stand-in for the Android Wear support library (not served by any reachable registry): only the members this app calls.
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per page of its GridViewPager, the current page's dot drawn selected. */
public class DotsPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GridViewPager pager;
    private int dotColor;
    private int dotColorSelected;
    private int dotSpacing;
    private int dotRadius;
    private int dotRadiusSelected;

    public DotsPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPager(GridViewPager pager) {
        this.pager = pager;
        pager.onPageChanged = () -> {
            requestLayout();
            invalidate();
        };
        pager.onPageChanged.run();
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setDotColorSelected(int color) {
        dotColorSelected = color;
        invalidate();
    }

    public void setDotSpacing(int spacing) {
        dotSpacing = spacing;
        requestLayout();
    }

    public void setDotRadius(int radius) {
        dotRadius = radius;
        invalidate();
    }

    public void setDotRadiusSelected(int radius) {
        dotRadiusSelected = radius;
        requestLayout();
    }

    private int dotsWidth() {
        int count = pager == null ? 0 : pager.getColumnCount();
        return count == 0 ? 0 : count * 2 * dotRadiusSelected + (count - 1) * dotSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize(dotsWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * dotRadiusSelected + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * This stub always draws every dot at full colour, unlike the library indicator, which can
     * fade its dots out while the pager sits idle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (pager == null) {
            return;
        }
        float x = (getWidth() - dotsWidth()) / 2f + dotRadiusSelected;
        float y = getHeight() / 2f;
        for (int i = 0; i < pager.getColumnCount(); i++) {
            boolean selected = i == pager.getCurrentColumn();
            paint.setColor(selected ? dotColorSelected : dotColor);
            canvas.drawCircle(x, y, selected ? dotRadiusSelected : dotRadius, paint);
            x += 2 * dotRadiusSelected + dotSpacing;
        }
    }
}

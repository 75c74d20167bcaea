/*
 * Draws a rounded track in the line color across the whole view, then a yellow fill over it whose
 * width is current divided by total, clamped to the bar. setCurrentCount stores both values and
 * asks for a redraw.
 */
package com.evvirix.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evvirix.app.R;

/**
 * A rounded bar filled to current of total.
 */
public class ProgressView extends View {

    /**
     * The paint and rectangle are reused by every onDraw, so drawing allocates nothing.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mTotal;
    private int mCurrent;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Neither value is checked here. onDraw clamps them when it draws.
     */
    public void setCurrentCount(int total, int current) {
        mTotal = total;
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(getResources().getColor(R.color.line));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // With a total of zero or less, only the empty track shows, and the division below is
        // never reached.
        if (mTotal <= 0) {
            return;
        }
        // A current value above the total fills the bar and no more.
        mRect.right = getWidth() * Math.min(1f, Math.max(0, mCurrent) / (float) mTotal);
        // For example, a width of 200 with current 3 of total 4 gives a right edge of 200 × 0.75 =
        // 150.
        mPaint.setColor(getResources().getColor(R.color.btn_yellow));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}

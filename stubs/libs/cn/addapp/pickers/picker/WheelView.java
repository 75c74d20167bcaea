// Part of the addapp android-pickers stand-in: the wheel the pickers show. Five rows are visible; the
// centred one is the selection, drawn in the selected colour between the two lines of the LineConfig.
// Dragging moves the wheel a row at a time; with loop on it wraps around.
package cn.addapp.pickers.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.addapp.pickers.common.LineConfig;

import java.util.List;

class WheelView extends View {
    private final List<?> mItems;
    private final boolean mLoop;
    private final int mSelectedColor;
    private final int mUnSelectedColor;
    private final LineConfig mLineConfig;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int mItemHeight;
    int mIndex;
    private float mOffset;
    private float mLastY;

    WheelView(Context context, List<?> items, int index, boolean loop, int selectedColor, int unSelectedColor,
              LineConfig lineConfig) {
        super(context);
        mItems = items;
        mIndex = index;
        mLoop = loop;
        mSelectedColor = selectedColor;
        mUnSelectedColor = unSelectedColor;
        mLineConfig = lineConfig;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (mPaint.getTextSize() * 2.5f);
    }

    /**
     * The index dir rows away, or -1 past an end of a wheel that does not loop.
     */
    private int indexAt(int dir) {
        int index = mIndex + dir;
        if (mLoop) {
            return Math.floorMod(index, mItems.size());
        }
        return index < 0 || index >= mItems.size() ? -1 : index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = -3; i <= 3; i++) {
            int index = indexAt(i);
            if (index >= 0) {
                mPaint.setColor(i == 0 ? mSelectedColor : mUnSelectedColor);
                float y = cy + i * mItemHeight + mOffset - (mPaint.ascent() + mPaint.descent()) / 2;
                canvas.drawText(String.valueOf(mItems.get(index)), cx, y, mPaint);
            }
        }
        mPaint.setColor(mLineConfig.getColor());
        mPaint.setAlpha(mLineConfig.getAlpha());
        float start = getWidth() * mLineConfig.getRatio();
        float end = getWidth() - start;
        canvas.drawLine(start, cy - mItemHeight / 2f, end, cy - mItemHeight / 2f, mPaint);
        canvas.drawLine(start, cy + mItemHeight / 2f, end, cy + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings the earlier items to the centre.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mOffset > mItemHeight / 2f && indexAt(-1) >= 0) {
                    mIndex = indexAt(-1);
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2f && indexAt(1) >= 0) {
                    mIndex = indexAt(1);
                    mOffset += mItemHeight;
                }
                mOffset = Math.max(-mItemHeight / 2f, Math.min(mItemHeight / 2f, mOffset));
                break;
            default:
                // Let go: the centred row stays selected.
                mOffset = 0;
        }
        invalidate();
        return true;
    }
}

// Stand-in for addapp android-pickers' LineConfig: how a picker draws the lines around the selected item.
package cn.addapp.pickers.common;

import android.graphics.Color;

public class LineConfig {
    private int mColor = Color.GRAY;
    private int mAlpha = 255;
    private float mRatio;

    public void setColor(int color) {
        mColor = color;
    }

    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    /**
     * Part of the width left blank at each end of the lines, e.g. 1/8.
     */
    public void setRatio(float ratio) {
        mRatio = ratio;
    }

    public int getColor() {
        return mColor;
    }

    public int getAlpha() {
        return mAlpha;
    }

    public float getRatio() {
        return mRatio;
    }
}

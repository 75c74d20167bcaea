// Stand-in for addapp android-pickers' NumberPicker: a SinglePicker over a range of numbers, with an
// optional unit label beside the wheel.
package cn.addapp.pickers.picker;

import android.app.Activity;

public class NumberPicker extends SinglePicker<Number> {

    public NumberPicker(Activity activity) {
        super(activity, new Number[0]);
    }

    /**
     * Items from startNumber to endNumber, both included, step apart.
     */
    public void setRange(int startNumber, int endNumber, int step) {
        mItems.clear();
        for (int i = startNumber; i <= endNumber; i += step) {
            mItems.add(i);
        }
    }

    /**
     * Opens on this number if it is in the range.
     */
    public void setSelectedItem(int number) {
        mSelectedIndex = Math.max(0, mItems.indexOf(number));
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        setOnItemPickListener(listener::onNumberPicked);
    }

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }
}

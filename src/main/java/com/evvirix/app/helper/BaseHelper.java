/*
 * Walks a view tree depth first and gives each SwipeRefreshLayout it meets the same colour scheme.
 */
package com.evvirix.app.helper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.evvirix.app.R;

public class BaseHelper {

    /**
     * Gives every SwipeRefreshLayout under root the app's refresh colour.
     */
    public static void initSwipeRefreshLayoutColor(View root) {
        if (root instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) root).setColorSchemeResources(R.color.btn_yellow);
        }
        // Not an else-if: a SwipeRefreshLayout is itself a ViewGroup, so its children are searched
        // too, and nested refresh layouts are coloured as well.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                initSwipeRefreshLayoutColor(group.getChildAt(i));
            }
        }
    }
}

package com.evvirix.app.ui.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvirix.app.AppTest;

/** What the tests of bills, earnings, album, videos, becoming an anchor and invites share. */
public abstract class MoneyTestBase extends AppTest {

    static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Shows a paged list of earnings records on top of the base list activity. getData asks for one
 * page of ten rows at the page index the base class tracks. It hands the rows and total page count
 * to doSuc, or failures to doError. Tapping a row opens the detail screen for that record's id and
 * type.
 */
package com.evvirix.app.ui.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.adapter.EarnListAdapter;
import com.evvirix.app.api.type.Earn;
import com.evvirix.app.api.type.request.EarnRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.base.BaseListActivity;

public class EarnListActivity extends BaseListActivity<Earn> {
    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter starts with no data; rows arrive later through doSuc.
        return new EarnListAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        Earn earn = (Earn) adapter.getData().get(position);
        // The id and type are passed as strings; appending "" converts them, so an id of 42
        // becomes "42".
        startActivity(EarnDetailActivity.newIntent(this, earn.getId() + "",earn.getType() + ""));
    }

    @Override
    public String getNewTitle() {
        return "明细";
    }

    @Override
    public void getData() {
        EarnRequest earnRequest = new EarnRequest();
        earnRequest.setPage(getPageIndex() + "");
        // The page size is fixed at ten rows per request.
        earnRequest.setListRows("10");
        startTask(CommonBiz.getInstance().userMoney(earnRequest), response -> {
            doSuc(response.data, response.totalPageCount);
        }, this::doError);
    }
}

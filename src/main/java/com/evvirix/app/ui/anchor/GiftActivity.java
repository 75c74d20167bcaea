/*
 * Shows a paged list of gifts received by the user whose id comes from the intent. getData builds
 * a GiftRequest with that id, a page size of 10 and the current page index. It runs the request
 * through startTask and passes the returned data and total page count to doSuc, with failures
 * going to doError. Item and child taps have no effect.
 */
package com.evvirix.app.ui.anchor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.adapter.GiftAdapter;
import com.evvirix.app.api.type.Gift;
import com.evvirix.app.api.type.comment.BaseResponse;
import com.evvirix.app.api.type.request.GiftRequest;
import com.evvirix.app.biz.CommonBiz;
import com.evvirix.app.ui.base.BaseListActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GiftActivity extends BaseListActivity<Gift> {
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, GiftActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    private String mWuserId;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new GiftAdapter(null);
    }

    @Override
    public void getData() {
        GiftRequest request = new GiftRequest();
        request.setWuserId(mWuserId);
        // Page size and page number are sent as strings. A page index of 2 is sent as "2".
        request.setListrows("10");
        request.setPage(getPageIndex() + "");
        // The Consumer is raw, so the response is cast without a type check. A response of any
        // other shape would fail at that cast.
        startTask(CommonBiz.getInstance().wuserGiftList(request), new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BaseResponse<List<Gift>> response = (BaseResponse<List<Gift>>) o;
                doSuc(response.data, response.totalPageCount);
            }
        }, this::doError);
    }

    @Override
    public String getNewTitle() {
        return "收到礼物";

    }

    /**
     * Taps on rows and on their child views do nothing.
     */
    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The user id is set before super.initView so it is already present if the base list setup
        // asks for the first page.
        mWuserId = getIntent().getStringExtra("id");
        super.initView(savedInstanceState);
    }
}

/*
 * Shows one page of recharge amounts in a three-column grid and records the tapped amount on the
 * hosting RechargeActivity. getBundle packs a payment type and an amount list as arguments.
 * initView reads them back and then builds the adapter from that list, so the arguments must be
 * set before the fragment's view is created. The type decides which activity field receives the
 * selection: mAliMoneyBean or mWxMoneyBean.
 */
package com.evvirix.app.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvirix.app.R;
import com.evvirix.app.adapter.RechargeAdapter;
import com.evvirix.app.api.type.PayIndex;
import com.evvirix.app.ui.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class RechargeFragment extends BaseFragment{

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private int mType;
    private List<PayIndex.MoneyBean> mMoneyBeans;
    private RechargeAdapter mAdapter;

    public static Bundle getBundle(int type, List<PayIndex.MoneyBean> moneyBeans){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The cast needs the passed list to be Serializable at runtime, otherwise it throws
        // ClassCastException.
        bundle.putSerializable("list", (Serializable) moneyBeans);
        return bundle;
    }

    @Override
    protected void initView(View view) {
        initData();
        initRecyclerView();
    }

    private void initData(){
        Bundle bundle = getArguments();
        // Without arguments, mType stays 0, mMoneyBeans stays null, and the adapter is built from
        // that null list.
        if(bundle != null){
            mType = bundle.getInt("type");
            mMoneyBeans = (List<PayIndex.MoneyBean>) bundle.getSerializable("list");
        }
    }


    @Override
    protected int getLayoutResID(){
        return  R.layout.fragment_recharge;
    }

    protected void initRecyclerView(){
        // With three columns, seven amounts fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new RechargeAdapter(mMoneyBeans);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelPos(position);
                PayIndex.MoneyBean moneyBean = mAdapter.getData().get(position);
                // Assumes the host is RechargeActivity; any other host throws ClassCastException
                // here.
                RechargeActivity activity = (RechargeActivity) getActivity();
                if(RechargeActivity.TYPE_ALI == mType) {
                    activity.mAliMoneyBean = moneyBean;
                }else if(RechargeActivity.TYPE_WX == mType){
                    activity.mWxMoneyBean = moneyBean;
                }
                // Refreshes all items so each one redraws against the selected position just
                // stored in the adapter.
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}

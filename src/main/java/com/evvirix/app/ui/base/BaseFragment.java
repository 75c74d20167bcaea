/*
 * Base fragment that mirrors BaseActivity. onCreateView inflates the layout from getLayoutResID,
 * binds it with ButterKnife, calls initView and, if the flag is set, registers with EventBus.
 * onDestroyView undoes the registration and the binding. Every resume and pause reports an Umeng
 * page start or end, and the fragment offers the same lifecycle-bound startTask helpers, progress
 * dialog and default error handling, using the host activity as context.
 */
package com.evvirix.app.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvirix.app.R;
import com.evvirix.app.exception.AppException;
import com.evvirix.app.helper.BaseHelper;
import com.evvirix.app.helper.DialogHelper;
import com.evvirix.app.helper.ToastHelper;
import com.evvirix.app.ui.login.LoginActivity;
import com.evvirix.app.util.CommonUtils;
import com.evvirix.app.util.RxUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment {
    protected ProgressDialog mRunningDialog;
    Unbinder unbinder;
    /**
     * The flag is read when onCreateView registers and again in onDestroyView, so it must be set
     * by initView at the latest.
     */
    private boolean mNeedOnBus;

    /**
     * 是否注册事件分发
     */
    protected void setNeedOnBus(boolean needOnBus) {
        this.mNeedOnBus = needOnBus;
    }

    @LayoutRes
    protected abstract int getLayoutResID();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResID = getLayoutResID();
        if (layoutResID > 0) {
            // Inflating with a null parent means the layout parameters of the root are not
            // resolved against a container.
            View view = inflater.inflate(layoutResID, null);
            unbinder = ButterKnife.bind(this, view);
            initView(view);
            // Registration happens once per created view and is undone in onDestroyView, so a
            // fragment whose view is recreated registers again.
            if (mNeedOnBus) {
                EventBus.getDefault().register(this);
            }
            return view;
        }
        // Without a layout nothing is inflated or bound and the method returns null, but EventBus
        // registration still follows the flag.
        if (mNeedOnBus) {
            EventBus.getDefault().register(this);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the swipe refresh colors to the view that onCreateView returned.
        BaseHelper.initSwipeRefreshLayoutColor(view);
    }

    protected int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void setMarginTop(View view, int margin){
        // Below Lollipop the padding is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setPadding(0,margin,0,0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No flag is checked here, so each resume and pause of every subclass is tracked as its
        // own page.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // This matches the registration in onCreateView and runs before super.onDestroyView.
        if (mNeedOnBus) {
            EventBus.getDefault().unregister(this);
        }
        // A subclass without a layout was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    protected  <T> void startTask(Observable<T> observable, Consumer<? super T> consumer, Consumer<? super Throwable> errorConsumer){
        // The subscription is bound to the fragment lifecycle, so results stop once that lifecycle
        // ends. Completion dismisses the running dialog.
        observable.compose(bindToLifecycle())
                .compose(RxUtils.ioToMainTread())
                .subscribe(consumer, errorConsumer, () -> onComplete());
    }

    protected  <T> void startTask(Observable<T> observable, Consumer<? super T> consumer){
        observable.compose(bindToLifecycle())
                .compose(RxUtils.ioToMainTread())
                .subscribe(consumer, e -> defOnError(e), ()-> onComplete());
    }

    /**
     * 完成操作
     */
    final void onComplete(){
        dismissRunningDialog();
    }

    protected void defOnError(Throwable e) {
        dismissRunningDialog();
        if (e instanceof AppException) {
            AppException appException = (AppException)e;
            ToastHelper.show(getActivity(), appException.getMsg());
            // Code 400 logs out and opens LoginActivity from the host activity, and the host
            // activity is not finished here.
            if (400 == appException.getCode()) {
                CommonUtils.logout(getActivity());
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        } else {
            ToastHelper.show(getActivity(), e.getMessage());
        }
    }

    protected void showRunningDialog() {
        // The dialog is created once with the host activity and reused, and later calls only
        // update its message.
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(getActivity(), R.string.running);
        } else {
            mRunningDialog.setMessage(getString(R.string.running));
        }
        mRunningDialog.show();
    }

    protected void showRunningDialog(int msg) {
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(getActivity(), msg);
        } else {
            mRunningDialog.setMessage(getString(msg));
        }
        mRunningDialog.show();
    }

    protected void dismissRunningDialog() {
        // Does nothing when no dialog exists or it is already hidden, so both the completion path
        // and the error path can call it.
        if (mRunningDialog != null && mRunningDialog.isShowing()) {
            mRunningDialog.dismiss();
        }
    }
}

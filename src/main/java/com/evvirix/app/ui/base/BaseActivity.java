/*
 * Base activity that connects layout setup, ButterKnife binding, optional EventBus registration
 * and Umeng page tracking to the activity lifecycle, and gives subclasses shared RxJava request
 * helpers with a progress dialog. onCreate calls getLayoutResID, binds the views, then calls
 * initView. startTask subscribes to an Observable that is bound to the lifecycle, and completion
 * dismisses the running dialog. The default error path also shows a toast, and for an AppException
 * with code 400 it logs out and opens LoginActivity.
 */
package com.evvirix.app.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends RxAppCompatActivity {

    protected ProgressDialog mRunningDialog;
    Unbinder unbinder;
    /**
     * This flag is read after initView in onCreate and again in onDestroy, so a subclass must set
     * it in initView at the latest, and it must keep the same value so that register and
     * unregister match.
     */
    private boolean mNeedOnBus;
    /**
     * When true, onResume and onPause skip the page start and end events and leave page tracking
     * to the hosted fragments, which report their own pages.
     */
    private boolean hasFragment = false;

    /**
     * 是否注册事件分发
     */
    protected void setNeedOnBus(boolean needOnBus) {
        this.mNeedOnBus = needOnBus;
    }

    public void setHasFragment(boolean hasFragment) {
        this.hasFragment = hasFragment;
    }

    @LayoutRes
    protected abstract int getLayoutResID();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = getLayoutResID();
        // A non-positive id skips setContentView, for a subclass that builds its content in
        // another way.
        if (layoutResID > 0) {
            setContentView(layoutResID);
        }
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        // Registration comes after initView, so a call to setNeedOnBus(true) inside initView still
        // takes effect.
        if (mNeedOnBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getWindow() != null) {
            BaseHelper.initSwipeRefreshLayoutColor(getWindow().getDecorView());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.hasFragment) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!this.hasFragment) {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (mNeedOnBus) {
            // Unregistering happens before unbinding and before super.onDestroy, which mirrors the
            // order of setup in onCreate.
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    protected  <T> void startTask(Observable<T> observable, Consumer<? super T> consumer, Consumer<? super Throwable> errorConsumer){
        // bindToLifecycle ends the subscription at the matching lifecycle event, so results stop
        // arriving once the activity goes away. Completion dismisses the running dialog.
        observable.compose(bindToLifecycle())
                .compose(RxUtils.ioToMainTread())
                .subscribe(consumer, errorConsumer, () -> onComplete());
    }

    protected  <T> void startTask(Observable<T> observable, Consumer<? super T> consumer){
        // Same as the variant above, but errors go to defOnError, which also dismisses the dialog.
        observable.compose(bindToLifecycle())
                .compose(RxUtils.ioToMainTread())
                .subscribe(consumer, e -> defOnError(e), ()-> onComplete());
    }

    final void onComplete(){
        dismissRunningDialog();
    }

    protected void defOnError(Throwable e) {
        dismissRunningDialog();
        if (e instanceof AppException) {
            AppException appException = (AppException)e;
            ToastHelper.show(this, appException.getMsg());
            // Code 400 clears the session through CommonUtils.logout, opens LoginActivity and
            // finishes this activity. Any other code only shows the message.
            if (400 == appException.getCode()) {
                CommonUtils.logout(this);
                startActivity(new Intent(this, LoginActivity.class));
                this.finish();
            }
        } else {
            ToastHelper.show(this, e.getMessage());
        }
    }

    protected void showRunningDialog() {
        // The dialog is created once and reused, and later calls only replace its message.
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(this, R.string.running);
        } else {
            mRunningDialog.setMessage(getString(R.string.running));
        }
        mRunningDialog.show();
    }

    protected void showRunningDialog(int msg) {
        if (mRunningDialog == null) {
            mRunningDialog = DialogHelper.getProgressDialog(this, msg);
        } else {
            mRunningDialog.setMessage(getString(msg));
        }
        mRunningDialog.show();
    }

    protected void dismissRunningDialog() {
        if (mRunningDialog != null && mRunningDialog.isShowing()) {
            mRunningDialog.dismiss();
        }
    }

    protected void setMarginTop(View view, int margin){
        view.setPadding(0,margin,0,0);
    }

    protected int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the system dimen is absent, so the method then returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public interface BackHandledInterface{
        void setSelectedFragment(BackHandledFragment selectedFragment);
    }
}

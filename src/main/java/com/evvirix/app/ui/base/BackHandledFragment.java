/*
 * Base for fragments that can intercept back presses. onCreate requires the hosting activity to
 * implement BackHandledInterface and keeps a reference to it, and hosting in any other activity
 * throws ClassCastException. onStart reports this fragment to the host as the selected one.
 */
package com.evvirix.app.ui.base;

import android.os.Bundle;

public abstract class BackHandledFragment extends BaseFragment {
    protected BaseActivity.BackHandledInterface mBackHandledInterface;

    /**
     *
     * 判断是否拦截fragment的回退事件
     * @return true拦截，false不拦截
     */
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(getActivity() instanceof BaseActivity.BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            this.mBackHandledInterface = (BaseActivity.BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mBackHandledInterface.setSelectedFragment(this);
    }
}

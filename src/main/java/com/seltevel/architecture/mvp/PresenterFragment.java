/*
 * Fragment base that gives each screen a presenter through PresenterDelegate and passes every
 * lifecycle step on to it. In onViewCreated it resolves the presenter class and has the delegate
 * create or fetch the presenter. It then runs the base view setup and attaches the view. Finally
 * it calls onAttach for a new presenter or onReattach for one that survived recreation. The onLoad
 * callbacks are handed to ViewCallbacks.
 */
package com.seltevel.architecture.mvp;

import android.os.Bundle;
import android.view.View;

import com.seltevel.architecture.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

/**
 * V层加载顺序
 */
public abstract class PresenterFragment<V extends IMvpView, P extends BasePresenter<V>, B extends ViewBinding> extends BaseFragment<B> implements IMvpView {
    private String TAG = this.getClass().getSimpleName();
    private Class<? extends P> mPresenterClass;
    private PresenterDelegate<V, P> mPresenterDelegate = new PresenterDelegate<>();

    /**
     * 获取当前Presenter
     *
     * @return Presenter
     */
    public P getPresenter() {
        return mPresenterDelegate.getPresenter();
    }

    /**
     * 获取Presenter的类型
     *
     * @return PresenterClass
     */
    protected Class<? extends P> getPresenterClass() {
        // A null class leaves the fragment without a presenter: the delegate's onCreate then
        // returns early, and every later lifecycle call to the delegate does nothing.
        return mPresenterClass != null ? mPresenterClass : BasePresenter.getPresenterClass(getClass());
    }

    /**
     * @param presenter Presenter
     */
    public void onAttach(P presenter) {
    }

    @Override
    public void onDestroy() {
        mPresenterDelegate.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mPresenterDelegate.onDestroyView(this);
        super.onDestroyView();
    }

    @Override
    public void onLoadEmptyData() {
        ViewCallbacks.showEmpty(this);
    }

    @Override
    public void onLoadFail() {
        ViewCallbacks.showFail(this);
    }

    @Override
    public void onLoadSuccess() {
        ViewCallbacks.showSuccess(this);
    }

    @Override
    public void onLoading() {
        ViewCallbacks.showLoading(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenterDelegate.onPause();
    }

    /**
     * @param presenter Presenter
     */
    public void onReattach(P presenter) {
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenterDelegate.onResume(getUserVisibleHint());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the presenter id so the recreated fragment gets the same presenter back from the
        // manager.
        mPresenterDelegate.onSave(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenterDelegate.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenterDelegate.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        /**
         * P层初始化
         */
        Class<? extends P> presenterClass = getPresenterClass();
        // The presenter is obtained before super.onViewCreated, so getPresenter already returns it
        // while the base class sets up the view.
        mPresenterDelegate.onCreate(mActivity, bundle, presenterClass, getArguments());
        P presenter = mPresenterDelegate.getPresenter();
           /**
            * V层初始化
            */
        super.onViewCreated(view, bundle);
        ((PresenterDelegate) mPresenterDelegate).onViewCreated(this);
        if (presenter != null) {
            // isStash is true for a reused presenter, which routes to onReattach; a freshly
            // created one goes to onAttach.
            onAttach(presenter, mPresenterDelegate.isStash());
        }
    }

    /**
     * isStash为true时重新关联, 否则首次关联
     */
    public void onAttach(P presenter, boolean isStash) {
        // A reused presenter gets onReattach instead of onAttach, so subclasses can skip
        // first-time setup the presenter already holds.
        if (isStash) {
            onReattach(presenter);
        } else {
            onAttach(presenter);
        }
    }

    @Override
    public void onLoadFail(String msg) {
        ViewCallbacks.showFailMessage(this, msg);
    }


}

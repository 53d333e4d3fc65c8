/*
 * Keeps a fragment's presenter alive across view and activity recreation and forwards the fragment
 * lifecycle to it. onCreate looks the presenter up by id in the PresenterManager supplied by the
 * host activity, creating it there if absent. onSave writes the id to the bundle and a restore
 * reads it back, so a recreated fragment finds the same instance while the manager still holds it.
 * onCreate must run before onViewCreated, which attaches a fresh presenter or reattaches a reused
 * one. onDestroy drops the presenter only when the activity is finishing, or when the fragment is
 * removed without its state having been saved since the last onStart.
 */
package com.seltevel.architecture.mvp;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.UUID;

import util.LogUtil;

public class PresenterDelegate<V extends IMvpView, P extends BasePresenter<V>> {
    /**
     * Key of the presenter in the manager; it is kept between onCreate calls on the same delegate
     * and restored from the bundle after recreation.
     */
    private String mId;
    private P mPresenter;
    /**
     * True when the manager created the presenter during the last onCreate, false when it returned
     * an existing one.
     */
    private boolean mFresh;
    private boolean mPresenterRemoved;
    /**
     * Set by onSave and cleared by onStart or a restore; while it is set, a fragment that is being
     * removed keeps its presenter.
     */
    private boolean mOnSaveCalled;

    /**
     * 这里只针对 activity 作了判断，fragment 严格来说也依赖 activity
     */
    private PresenterManager getPresenterManager(Activity activity) {
        if (!(activity instanceof PresenterManager.Factory)) {
            throw new IllegalStateException("Your activity must implement PresenterManager.Factory");
        }
        return ((PresenterManager.Factory) activity).getPresenterManager();
    }

    /**
     * 清空缓存,有回收P层的责任
     */
    private void removePresenter(Activity activity) {
        // Stops a second destroy once the presenter has already been released.
        if (mPresenterRemoved) return;
        PresenterManager presenterManager = getPresenterManager(activity);
        if (presenterManager != null) presenterManager.remove(mId); // presenterManager 也可能为空
        // Only reached with a non-null presenter, since onDestroy, the only caller, returns early
        // when mPresenter is null.
        mPresenter.destroy();
        mPresenter = null;
        mPresenterRemoved = true;
    }

    public P getPresenter() {
        return mPresenter;
    }

    public boolean isFresh() {
        return mFresh;
    }

    public boolean isStash() {
        return !mFresh;
    }

    /**
     * 单个实例P层生成
     */
    public void onCreate(Activity activity, Bundle savedInstanceState, Class<? extends P> presenterClass, Bundle args) {
        // presenterClass 可能是空
        if (presenterClass == null) {
            mPresenter = null;
            return;
        }
        // 有保存的状态时沿用原来的 presenter id，否则生成新的 id
        if (savedInstanceState != null && savedInstanceState.containsKey(PresenterManager.PRESENTER_ID)) {
            mId = savedInstanceState.getString(PresenterManager.PRESENTER_ID);
            mOnSaveCalled = false;
        } else if (mId == null) {
            // A view created again on the same fragment keeps its id, and so its presenter.
            mId = UUID.randomUUID().toString();
        }
        LogUtil.log("PresenterDelegate", "getPresenterManager(activity):" + getPresenterManager(activity));
        PresenterWrapper<V> presenterWrapper = getPresenterManager(activity).getPresenter(mId, presenterClass);
        mPresenter = (P) presenterWrapper.getPresenter();
        mFresh = presenterWrapper.isFresh();

        // 新建的 presenter 才回调 onCreate
        if (mFresh) mPresenter.onCreate(args, savedInstanceState);

    }

    public void onDestroy(Fragment fragment) {
        /**
         * P层释放
         */
        if (mPresenter == null) return;
        /**
         * 1、activity销毁
         * 2、fragment切换
         */
        Activity activity = fragment.getActivity();// 此处的 activity 和 create 里面的可能不是同一个
        if (activity != null && activity.isFinishing()) {
            // 当前界面关闭
            removePresenter(activity);
        }
        // onSaveInstanceState时mOnSaveCalled置为true
        else if (fragment.isRemoving() && !mOnSaveCalled) {
            // 当前处于回退栈
            removePresenter(activity);
        }
    }

    public void onDestroyView(Fragment fragment) {// view 销毁
        if (mPresenter == null) return;
        Activity activity = fragment.getActivity();
        boolean finishing = activity != null && activity.isFinishing();
        // detachView is told whether the activity is finishing; a null activity counts as not
        // finishing.
        mPresenter.detachView(finishing);
    }

    public void onPause() {
        if (mPresenter == null) return;
        mPresenter.pause();
    }

    public void onResume(boolean isVisibleToUser) {
        if (mPresenter == null) return;
        mPresenter.resume(isVisibleToUser);
    }

    public void onSave(Bundle out) {
        out.putString(PresenterManager.PRESENTER_ID, mId);
        if (mPresenter != null) {
            mPresenter.setStateSaved(true);
            mOnSaveCalled = true;
        }
    }

    public void onStart() {
        if (mPresenter == null) return;
        // Started again, so the saved state no longer stands and a later removal destroys the presenter.
        mOnSaveCalled = false;
        mPresenter.start();
    }

    public void onStop() {
        if (mPresenter == null) return;
        mPresenter.stop();
    }

    public void onViewCreated(V view) {// view 创建
        if (mPresenter == null) return;
        mPresenter.setStateSaved(false);
        if (mFresh) { // 新建的 presenter 首次关联 view
            mPresenter.attachView(view);
        } else {
            mPresenter.reattachView(view);
        }

    }

}

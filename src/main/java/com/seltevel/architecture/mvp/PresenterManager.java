/*
 * Keeps the presenters of one screen in a process-wide registry so they outlive activity
 * recreation. getPresenterManager reuses the manager whose id was saved under
 * PRESENTER_MANAGER_ID, or registers a new one under a random UUID. Each manager maps presenter
 * ids to presenter instances and builds missing ones by reflection. destroy tears down every
 * presenter and unregisters the manager, while remove only forgets one presenter and leaves its
 * destruction to the caller.
 */
package com.seltevel.architecture.mvp;

import android.os.Bundle;
import android.util.ArrayMap;

import java.util.Map;
import java.util.UUID;

/**
 * Presenter管理类,
 * 一个manager对应多个presenter;
 * 换言之,一个manager代表一个界面
 */
public final class PresenterManager {
    /**
     * presenter层PresenterManager的ID标志
     */
    public static final String PRESENTER_MANAGER_ID = "mvp_presenter_manager_id";
    /**
     * presenter层Presenter的ID标志
     */
    public static final String PRESENTER_ID = "mvp_presenter_id";
    /**
     * PresenterManager集合
     */
    private static Map<String, PresenterManager> sPresenterManagers = new ArrayMap<String, PresenterManager>();
    /**
     * PresenterManager的ID
     */
    private String mId;
    /**
     * presenter层一个Fragment,或者一个Activity关联的多个Presenter集合,
     * 一个Fragment或者Activity有多个
     */
    private Map<String, BasePresenter<? extends IMvpView>> mPresenters = new ArrayMap<String, BasePresenter<? extends IMvpView>>();

    private PresenterManager() {
    }

    /**
     * 获取PresenterManager
     *
     * @param savedInstanceState 系统后台或者横竖屏会被调用
     */
    public static PresenterManager getPresenterManager(Bundle savedInstanceState) {
        String id;
        // A saved id whose manager is no longer in the map, as after the process restarts, gets a
        // new empty manager under that same id.
        if (savedInstanceState != null && savedInstanceState.containsKey(PRESENTER_MANAGER_ID)) {
            id = savedInstanceState.getString(PRESENTER_MANAGER_ID);
        } else {
            id = UUID.randomUUID().toString();
        }
        PresenterManager presenterManager = sPresenterManagers.get(id);
        if (presenterManager == null) {
            presenterManager = new PresenterManager();
            presenterManager.setId(id);
            sPresenterManagers.put(id, presenterManager);
        }
        return presenterManager;
    }

    public void destroy() {
        for (BasePresenter<? extends IMvpView> presenter : mPresenters.values()) {
            presenter.destroy();
        }
        mPresenters.clear();
        // Without this step the static map would keep the manager and its presenters reachable
        // after the screen ends.
        sPresenterManagers.remove(getId());
    }

    public String getId() {
        return mId;
    }

    public <V extends IMvpView> PresenterWrapper<V> getPresenter(String presenterId, Class<? extends BasePresenter<V>> presenterClass) {
        BasePresenter<V> presenter = (BasePresenter<V>) mPresenters.get(presenterId);
        if (presenter != null) return new PresenterWrapper<V>(presenter, false);
        try {
            // Needs an accessible no-argument constructor; any reflection failure is rethrown as
            // an unchecked RuntimeException.
            presenter = presenterClass.newInstance();
            presenter.setId(presenterId);
            mPresenters.put(presenterId, presenter);
            return new PresenterWrapper<V>(presenter, true);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void remove(String presenterId) {
        // Only drops the entry; PresenterDelegate.removePresenter destroys the presenter itself.
        mPresenters.remove(presenterId);
    }

    public void setId(String id) {
        mId = id;
    }

    public interface Factory {
        PresenterManager getPresenterManager();
    }
}

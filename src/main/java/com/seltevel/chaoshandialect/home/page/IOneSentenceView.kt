package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.home.model.OneSentenceModel

interface IOneSentenceView : IMvpView {

    /**
     * A MutableList is passed, so the receiver may change the list it gets.
     */
    fun onUpdateData(datas: MutableList<OneSentenceModel>)

}

package com.seltevel.chaoshandialect.home.page

import com.seltevel.architecture.mvp.IMvpView
import com.seltevel.chaoshandialect.home.model.OneSentenceModel

interface IOneSentenceView : IMvpView {

    /**
     * Receives each loaded page of phrases.
     */
    fun onUpdateData(datas: List<OneSentenceModel>)

}

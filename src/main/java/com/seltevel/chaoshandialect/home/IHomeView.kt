/*
 * Home view contract that adds nothing beyond what IMvpView declares.
 */
package com.seltevel.chaoshandialect.home

import com.seltevel.architecture.mvp.IMvpView

interface IHomeView : IMvpView

/*
 * Shows the review home screen: a grid of levels and the avatars of the top three ranked users.
 * Each time the fragment becomes visible it asks ReviewPresenter to load the user info. The
 * presenter then calls updateUserRankDatas and updateLevelDatas with the review data. Level items
 * live in one list shared with ReviewTypeAdapter, and tapping an enabled level opens
 * ReviveDetailActivity with the level id and a name chosen by languageType.
 */
package com.seltevel.chaoshandialect.home.page

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ReviewBinding
import coil.transform.CircleCropTransformation
import com.seltevel.chaoshandialect.home.adapter.ReviewTypeAdapter
import com.seltevel.chaoshandialect.home.model.ReviewHomeLevelModel
import com.seltevel.chaoshandialect.home.model.ReviewHomeUserRankModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import io.getstream.avatarview.coil.loadImage

class ReviewFragment : CSDBaseFragment<IReviewView, ReviewPresenter, ReviewBinding>(), IReviewView {

    /**
     * The adapter reads this list by reference, so it is only ever refilled and never replaced.
     */
    private val mTypeDatas = arrayListOf<ReviewHomeLevelModel>()
    /**
     * Built on first use, so mActivity is read when onInitView runs, not when the fragment object
     * is constructed.
     */
    private val mAdapter by lazy { ReviewTypeAdapter(mActivity, mTypeDatas) }

    companion object {
        /**
         * A null bundle leaves the fragment without arguments.
         */
        fun newInstance(bundle: Bundle? = null): ReviewFragment {
            return ReviewFragment().apply {
                bundle?.let {
                    arguments = bundle
                }
            }
        }
    }

    override fun onInitView(states: Bundle?) {
        mViewBinding?.let {
            it.gvReviewType.adapter = mAdapter

            mAdapter.setListener(object : ReviewTypeAdapter.OnItemClickListener {
                override fun onItemClick(item: ReviewHomeLevelModel, position: Int) {
                    // The presenter marks levels above the user's study level as disabled, and
                    // those ignore taps.
                    if (!item.enable) {
                        return
                    }

                    // ReviveDetailActivity reads these extras under the same keys and forwards
                    // them to its fragment.
                    val intent = Intent(mActivity, ReviveDetailActivity::class.java)
                    intent.putExtra("KEY_LEVLE_ID", item.id)
                    // 2: traditional Chinese, 3: English, otherwise simplified Chinese
                    intent.putExtra(
                        "KEY_LEVLE_NAME",
                        when (languageType) {
                            2 -> item.nameZhFt
                            3 -> item.nameEn
                            else -> item.nameZh
                        }
                    )
                    startActivity(intent)
                }
            })
        }
    }

    /**
     * The presenter calls this when the review response is empty; it also hides the progress
     * dialog so the screen is not left waiting.
     */
    override fun onLoadEmptyData() {
        showEmptyDataTip()
        hideProgressTipDialog()
    }

    /**
     * Runs every time the page is shown, so the user level, ranks and level grid are refreshed
     * each time; only the first request shows the loading state.
     */
    override fun onVisible() {
        presenter.loadUserInfo()
    }

    override fun initViewBinding(inflater: LayoutInflater): ReviewBinding {
        return ReviewBinding.inflate(inflater)
    }

    override fun updateLevelDatas(datas: List<ReviewHomeLevelModel>) {
        // An empty result only shows the tip; the previous items stay in mTypeDatas and in the
        // adapter.
        if (datas.isEmpty()) {
            showEmptyDataTip()
        } else {
            hideEmptyDataTip()

            // The adapter was built around this same list, so the list is refilled in place and
            // then notified; every onVisible reloads the levels.
            mTypeDatas.clear()
            mTypeDatas.addAll(datas)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Fills the avatar views by position: index 0, 1 and 2 go to ivOrder1Head, ivOrder2Head and
     * ivOrder3Head. Entries after the third are ignored, and with fewer than three entries the
     * remaining views keep what they showed before.
     */
    override fun updateUserRankDatas(datas: List<ReviewHomeUserRankModel>) {
        mViewBinding?.let {
            for ((index, item) in datas.withIndex()) {
                when (index) {
                    0 -> {
                        // A null or empty avatar URL sets the default head directly, with no
                        // request.
                        if (item.avatar.isNullOrEmpty()) {
                            it.ivOrder1Head.setImageResource(R.drawable.ic_default_head)
                        } else {
                            // Coil shows the default head while loading, fades the image in over
                            // 300 ms, crops it to a circle and ties the request to this fragment's
                            // lifecycle.
                            it.ivOrder1Head.loadImage(item.avatar) {
                                placeholder(R.drawable.ic_default_head)
                                crossfade(true)
                                crossfade(300)
                                transformations(CircleCropTransformation())
                                lifecycle(this@ReviewFragment)
                            }
                        }
                    }
                    // Same loading rules as index 0, for the second view.
                    1 -> {
                        if (item.avatar.isNullOrEmpty()) {
                            it.ivOrder2Head.setImageResource(R.drawable.ic_default_head)
                        } else {
                            it.ivOrder2Head.loadImage(item.avatar) {
                                placeholder(R.drawable.ic_default_head)
                                crossfade(true)
                                crossfade(300)
                                transformations(CircleCropTransformation())
                                lifecycle(this@ReviewFragment)
                            }
                        }
                    }
                    // Same loading rules as index 0, for the third view.
                    2 -> {
                        if (item.avatar.isNullOrEmpty()) {
                            it.ivOrder3Head.setImageResource(R.drawable.ic_default_head)
                        } else {
                            it.ivOrder3Head.loadImage(item.avatar) {
                                placeholder(R.drawable.ic_default_head)
                                crossfade(true)
                                crossfade(300)
                                transformations(CircleCropTransformation())
                                lifecycle(this@ReviewFragment)
                            }
                        }
                    }
                }
            }
        }
    }
}

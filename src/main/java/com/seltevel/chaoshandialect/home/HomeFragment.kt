/*
 * Shows four pages in a ViewPager2 linked to a TabLayout, but with swiping off, pages change only
 * through four labels wired with debounced clicks or through a classification event from
 * LiveEventBus. Each of the four set*Selected methods restyles all four labels: the chosen one
 * turns black and bold with its marker shown, and the rest turn grey and normal with their markers
 * hidden. It then moves the pager to that label's page, from 0 to 3. showReviewBg toggles a
 * background image that is visible only with the review label. onInitView must fill mTabTitles and
 * set the adapter before the mediator attaches, because the mediator reads both.
 */
package com.seltevel.chaoshandialect.home

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import app.binding.HomeBinding
import com.seltevel.architecture.singleclick.onSingleClick
import com.seltevel.architecture.utils.ResourceUtils
import com.seltevel.chaoshandialect.event.ClassificationEvent
import com.seltevel.chaoshandialect.home.adapter.HomePageAdapter
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 首页的碎片
 * 这里所有的按钮事件，一定要用防抖动监听器！
 */
class HomeFragment : CSDBaseFragment<IHomeView, HomePresenter, HomeBinding>() {


    companion object {

        /**
         * The bundle becomes the arguments only when it is non-null; otherwise the fragment keeps
         * its default arguments.
         */
        fun newInstance(bundle: Bundle? = null): HomeFragment {

            return HomeFragment().apply {
                // 设置参数
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Created on first access, which is the vp.adapter assignment in onInitView, with this
     * fragment passed as its host.
     */
    private val mHomePageAdapter: HomePageAdapter by lazy {
        // 创建ViewPager2的Adapter
        HomePageAdapter(this@HomeFragment)
    }



    /**
     * Filled in page order in onInitView, so the mediator's position indexes it directly; it needs
     * an entry for every page the adapter reports.
     */
    private val mTabTitles = mutableListOf<String>() // ViewPager2的标题

    override fun initViewBinding(inflater: LayoutInflater): HomeBinding {
        return HomeBinding.inflate(inflater)
    }

    // 监听EventBus通知，收到分类事件时切回第一页
    override fun observeEvent() {
        // Observed with this fragment as lifecycle owner; the key string must match the one the
        // event is posted under. This moves the pager to page 0 and highlights its label.
        LiveEventBus.get<ClassificationEvent>("EVENT_KEY_CLASSIFICATION")
            .observe(this) {
                // setOneDaySelected also sets vp.currentItem to 0, so the labels and the pager
                // stay in step.
                setOneDaySelected()
                showReviewBg(false)
            }
    }


    // 初始化View
    override fun onInitView(states: Bundle?) {
        super.onInitView(states)
        // mViewBinding is nullable; if it is absent, nothing in this block runs and no page or tab
        // is set up.
        mViewBinding?.apply {

            // 设置ViewPager2
            mTabTitles.add(getString(R.string.category_home)) // 今日学习
            // The order of these adds fixes the page indexes: 0 today, 1 category, 2 review, 3
            // collection, the same values the set*Selected methods put in vp.currentItem.
            mTabTitles.add(getString(R.string.category_type)) // 分类
            mTabTitles.add(getString(R.string.category_review)) // 复习
            mTabTitles.add(getString(R.string.user_collection)) // 收藏夹
            // This must come before TabLayoutMediator.attach(), which throws if the ViewPager2 has
            // no adapter yet.
            vp.adapter = mHomePageAdapter

            // 设置TabLayout初始化
            TabLayoutMediator(tab, vp, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = mTabTitles[position]
            }).attach()

            // 禁止左右滑动
            vp.isUserInputEnabled = false
            // Every page is kept rather than dropped and created again, so each keeps its place
            // while another one is shown.
            vp.offscreenPageLimit = 3

            // 初始化设置，今日学习
            setOneDaySelected()
            // 设置Label点击事件
            tvOneDay.onSingleClick {
                setOneDaySelected()
                // The review background shows only with the review label; the others hide it.
                showReviewBg(false)
            }
            // Each label pairs a selection method that moves the pager with a showReviewBg call,
            // so the page, label style and background change together.
            tvCategory.onSingleClick {
                setCategorySelected()
                showReviewBg(false)
            }
            // The review label is the only one that passes true to showReviewBg.
            tvReview.onSingleClick {
                setReviewSelected()
                showReviewBg(true)
            }
            tvCollection.onSingleClick {
                setCollectionSelected()
                showReviewBg(false)
            }

        }
    }

    /**
     * 复习高亮
     */
    private fun setReviewSelected() {
        // Selects the review page: index 2, which the third title added in onInitView labels.
        mViewBinding?.apply {
            // 显示indicator
            vIndicator.visibility = View.VISIBLE

            // 设置"今日任务"样式
            tvOneDay.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            // Every label gets the same sp18 size whether it is chosen or not, so only the colour,
            // weight and marker show the selection. The size is applied in pixel units, so the
            // dimension value is used as it is.
            tvOneDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvOneDay.setTypeface(null, Typeface.NORMAL)
            vOneDaySelected.visibility = View.INVISIBLE

            // 设置"分类"样式
            tvCategory.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvCategory.setTypeface(null, Typeface.NORMAL)
            vCategorySelected.visibility = View.INVISIBLE

            // 设置"复习"样式
            tvReview.setTextColor(ResourceUtils.getColor(R.color.black))
            tvReview.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvReview.setTypeface(null, Typeface.BOLD)
            vReviewSelected.visibility = View.VISIBLE

            tvCollection.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvCollection.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvCollection.setTypeface(null, Typeface.NORMAL)
            vCollectionSelected.visibility = View.INVISIBLE

            // Assigning currentItem uses ViewPager2's animated scroll, so going from page 0 to
            // page 2 scrolls past page 1.
            vp.currentItem = 2

        }
    }

    /**
     * 收藏夹高亮
     */
    private fun setCollectionSelected() {
        // Selects the collection page, index 3, the last of the four titles.
        mViewBinding?.apply {
            // 显示indicator
            vIndicator.visibility = View.VISIBLE

            // 设置"今日任务"样式
            tvOneDay.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvOneDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvOneDay.setTypeface(null, Typeface.NORMAL)
            vOneDaySelected.visibility = View.INVISIBLE

            // 设置"分类"样式
            tvCategory.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvCategory.setTypeface(null, Typeface.NORMAL)
            vCategorySelected.visibility = View.INVISIBLE

            // 设置"复习"样式
            tvReview.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvReview.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvReview.setTypeface(null, Typeface.NORMAL)
            vReviewSelected.visibility = View.INVISIBLE

            // 设置"收藏夹"样式
            tvCollection.setTextColor(ResourceUtils.getColor(R.color.black))
            tvCollection.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvCollection.setTypeface(null, Typeface.BOLD)
            vCollectionSelected.visibility = View.VISIBLE

            // The highest index; it depends on onInitView having added all four titles and the
            // adapter having four pages.
            vp.currentItem = 3

        }
    }


    /**
     * 分类高亮
     */
    private fun setCategorySelected() {
        // Selects the category page, index 1. vIndicator is made visible here as in every other
        // selection method, and none of them hides it.
        mViewBinding?.apply {
            // 显示indicator
            vIndicator.visibility = View.VISIBLE

            // 设置"今日任务"样式
            tvOneDay.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvOneDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18))
            tvOneDay.setTypeface(null, Typeface.NORMAL)
            vOneDaySelected.visibility = View.INVISIBLE

            // 设置"分类"样式
            tvCategory.setTextColor(ResourceUtils.getColor(R.color.black))
            tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvCategory.setTypeface(null, Typeface.BOLD)
            vCategorySelected.visibility = View.VISIBLE

            // 设置"复习"样式
            tvReview.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvReview.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvReview.setTypeface(null, Typeface.NORMAL)
            vReviewSelected.visibility = View.INVISIBLE

            tvCollection.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvCollection.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvCollection.setTypeface(null, Typeface.NORMAL)
            vCollectionSelected.visibility = View.INVISIBLE

            // Index 1 matches the second title, category_type, added in onInitView.
            vp.currentItem = 1

        }
    }

    /**
     * 切换到今日学习高亮
     */
    private fun setOneDaySelected() {
        // Runs from onInitView for the first page, from the today label's click and from the
        // classification event, so all three give the same look.
        mViewBinding?.apply {
            // 显示indicator
            vIndicator.visibility = View.VISIBLE

            // 设置"今日任务"样式
            tvOneDay.setTextColor(ResourceUtils.getColor(R.color.black))
            tvOneDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvOneDay.setTypeface(null, Typeface.BOLD)
            vOneDaySelected.visibility = View.VISIBLE

            // 设置"分类"样式
            tvCategory.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvCategory.setTypeface(null, Typeface.NORMAL)
            vCategorySelected.visibility = View.INVISIBLE

            // 设置"复习"样式
            tvReview.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvReview.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvReview.setTypeface(null, Typeface.NORMAL)
            vReviewSelected.visibility = View.INVISIBLE

            // 设置收藏夹
            tvCollection.setTextColor(ResourceUtils.getColor(R.color.color_86868a))
            tvCollection.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp18));
            tvCollection.setTypeface(null, Typeface.NORMAL)
            vCollectionSelected.visibility = View.INVISIBLE

            // At start-up the pager is already on page 0, so this line changes nothing then, while
            // the label styles above still apply.
            vp.currentItem = 0
        }
    }

    /**
     * 显示或隐藏复习背景
     */
    private fun showReviewBg(show: Boolean) {
        // ivBg is accessed with ?. because the binding types it as nullable, which is how
        // ViewBinding marks a view that is missing from some layout variants.
        mViewBinding?.apply {
            // GONE rather than INVISIBLE, so the hidden background also gives up its layout space.
            ivBg?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }


}

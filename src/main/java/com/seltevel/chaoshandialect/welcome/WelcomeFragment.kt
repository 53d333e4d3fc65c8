/*
 * Welcome guide that shows five images in a banner pager, with an enter button that opens
 * MainActivity2 and finishes the host. onCreate stores the guide flag before any view exists.
 * onInitView builds the image list, configures the banner, attaches a page callback that shows the
 * button only on the last page, and then gives the pager its adapter and the list.
 */
package com.seltevel.chaoshandialect.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.seltevel.architecture.repository.local.SpRepository
import com.seltevel.chaoshandialect.MainActivity2
import com.seltevel.chaoshandialect.welcome.adapter.BannerAdapter
import com.seltevel.chaoshandialect.welcome.model.CustomModel
import com.seltevel.chaoshaodialect.R
import com.seltevel.common.base.CSDBaseFragment
import com.zhpan.bannerview.BannerViewPager
import databinding.FragmentWelcomeBinding

class WelcomeFragment : CSDBaseFragment<IWelcomeView, WelcomePresenter,
        FragmentWelcomeBinding>() {

  /**
   * The binding's bannerView, cast to the typed pager. It is set in onInitView, so reading it
   * before then throws.
   */
  private lateinit var mViewPager: BannerViewPager<CustomModel>

  companion object {
    // The value written under KEY_GUIDE in onCreate.
    const val WELCOME_VALUE = 1

    fun newInstance(bundle: Bundle? = null): WelcomeFragment {
      val fragment = WelcomeFragment()
      // A null bundle leaves the fragment's arguments unset.
      bundle?.run { fragment.arguments = this }
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState) // 设置首次进入app的标志位
    // The flag is written when the fragment is created, so it is stored even if the user leaves
    // before pressing the enter button.
    SpRepository.setIntValue("KEY_GUIDE", WELCOME_VALUE)
  }

  override fun onInitView(states: Bundle?) {
    super.onInitView(states)

    // Pages follow insertion order, so ic_guide_3 is shown last, at index 4.
    val list = ArrayList<CustomModel>()
    list.add(CustomModel().apply { imageRes = R.drawable.ic_guide_1 })
    list.add(CustomModel().apply { imageRes = R.drawable.ic_guide_2 })
    list.add(CustomModel().apply { imageRes = R.drawable.ic_guide_4 })
    list.add(CustomModel().apply { imageRes = R.drawable.ic_guide_5 })
    list.add(CustomModel().apply { imageRes = R.drawable.ic_guide_3 })
    mViewBinding?.run {
      btnEnter.setOnClickListener {
        // 跳转到主界面
        startActivity(Intent(mActivity, MainActivity2::class.java))
        finishActivity()
      }
      mViewPager = bannerView as BannerViewPager<CustomModel>
      bannerView.A(false)
      bannerView.H(ZoomOutPageTransformer())
      bannerView.C(0, 0, 0, resources.getDimension(R.dimen.p80).toInt())
      bannerView.F(resources.getDimension(R.dimen.p10).toInt())
      bannerView.D(2)
      bannerView.G(
        resources.getDimension(R.dimen.p3).toInt(),
        resources.getDimension(R.dimen.p5).toInt()
      )
      bannerView.x(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          // Index 4 is the fifth and last of the five pages. If pages are added or removed, keep
          // this number equal to list.size - 1 so the button still appears only on the final page.
          if (position == 4) {
            btnEnter.visibility = View.VISIBLE
          } else {
            btnEnter.visibility = View.GONE
          }
        }
      })
      bannerView.E(
        ContextCompat.getColor(mActivity, R.color.white), ContextCompat.getColor(
          mActivity, R.color.white_alpha_75
        )
      )
      val adapter = BannerAdapter()
      adapter.mOnSubViewClickListener = object : BannerAdapter.OnSubViewClickListener {
        override fun onViewClick(view: View?, position: Int) {
        }
      }
      mViewPager.z(adapter)
      mViewPager.e(list)
    }
  }

  override fun initViewBinding(inflater: LayoutInflater): FragmentWelcomeBinding =
    FragmentWelcomeBinding.inflate(inflater)
}

/*
 * Supplies the welcome-screen banner pages: every page uses one layout, and binding hands the
 * banner image view id and the page model's image resource to the holder. A click-listener
 * interface and a nullable field for it are also declared.
 */
package com.seltevel.chaoshandialect.welcome.adapter

import android.view.View
import com.seltevel.chaoshandialect.welcome.model.CustomModel
import com.seltevel.chaoshaodialect.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<CustomModel?>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_welcome_view
    }

    override fun bindData(
        holder: BaseViewHolder<CustomModel?>, data: CustomModel?, position: Int, pageSize: Int,
    ) {
        // Each page must carry a non-null model, because a null one throws at this line.
        holder.c(R.id.banner_image, data!!.imageRes)

    }

    var mOnSubViewClickListener: OnSubViewClickListener? = null

    interface OnSubViewClickListener {
        fun onViewClick(view: View?, position: Int)
    }


}

package com.seltevel.chaoshandialect.event

import androidx.annotation.Keep
import com.seltevel.chaoshandialect.collection.model.CollectionListModel

/**
 * 删除收藏夹条目的事件
 */
@Keep
class DeleteCollectionEvent(val model: CollectionListModel)

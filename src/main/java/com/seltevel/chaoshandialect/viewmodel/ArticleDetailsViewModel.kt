package com.seltevel.chaoshandialect.viewmodel

/**
 * @Description: 文章详情数据
 */
class ArticleDetailsViewModel {

}

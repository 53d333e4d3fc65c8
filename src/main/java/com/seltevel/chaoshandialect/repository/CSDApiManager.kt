/*
 * Wraps the Retrofit service interface in one shared manager, so callers use suspend methods
 * instead of the interface. Most methods pass their argument unchanged to the matching
 * CSDApiService method and return its response as is. A few build the request first. Password and
 * nickname strings become text/plain bodies, and the avatar file becomes a multipart part.
 * oneSentenceApi chooses between two request-model shapes. The service object is shared by every
 * method and is built on first use, not when the manager is constructed. Every method is suspend,
 * so callers need a coroutine.
 */
package com.seltevel.chaoshandialect.repository

import com.seltevel.architecture.http.ApiResponse
import com.seltevel.architecture.http.StyledApiResponse
import com.seltevel.architecture.repository.remote.ApiServiceManager
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryAllResponseModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryResponseModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleRequestCategoryModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleRequestModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleResponseModel
import com.seltevel.chaoshandialect.collection.model.CollectionListRequestModel
import com.seltevel.chaoshandialect.collection.model.CollectionListResponseModel
import com.seltevel.chaoshandialect.home.model.CategoryIdModel
import com.seltevel.chaoshandialect.home.model.CategoryModel
import com.seltevel.chaoshandialect.home.model.CollectionRequestModel
import com.seltevel.chaoshandialect.home.model.CollectionResponseModel
import com.seltevel.chaoshandialect.home.model.HomeAdEntry
import com.seltevel.chaoshandialect.home.model.HomeEntry
import com.seltevel.chaoshandialect.home.model.OneSentenceRequestModel
import com.seltevel.chaoshandialect.home.model.OneSentenceResponseModel
import com.seltevel.chaoshandialect.home.model.ReviewHomeResponseModel
import com.seltevel.chaoshandialect.home.model.ReviewLevelModel
import com.seltevel.chaoshandialect.home.model.SearchCategoryRequestModel
import com.seltevel.chaoshandialect.home.model.SearchCategoryResponseModel
import com.seltevel.chaoshandialect.home.model.UserAnswerRequestBodyModel
import com.seltevel.chaoshandialect.login.forget.model.ForgetRequestModel
import com.seltevel.chaoshandialect.repository.model.DictQueryResultModel
import com.seltevel.chaoshandialect.repository.model.QueryYzdRequest
import com.seltevel.chaoshandialect.repository.model.RegisterRequestModel
import com.seltevel.chaoshandialect.repository.model.RegisterResponseModel
import com.seltevel.chaoshandialect.usercenter.model.UserInfoResponseModel
import com.seltevel.chaoshandialect.viewmodel.HomePageStyle

import java.io.File
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The private constructor leaves getInstance as the only way to get a manager, so all callers
 * share one service object.
 */
class CSDApiManager private constructor()
{
    /**
     * With lazy's default synchronized mode, createApiService runs once, on the first API call
     * from any thread. Constructing the manager alone does not run it.
     */
    private val mCSDApiService: CSDApiService by lazy {
        ApiServiceManager.createApiService(CSDApiService::class.java)
    }

    companion object {
        /**
         * Volatile makes a manager stored by one thread visible to others that read instance
         * outside the lock. The unlocked fast path in getInstance depends on that visibility.
         */
        @Volatile
        private var instance: CSDApiManager? = null

        /**
         * Once a manager is stored, it is returned without locking. Otherwise one is created under
         * the companion lock and stored, unless another thread stored one first.
         */
        fun getInstance(): CSDApiManager = instance
            ?: synchronized(this) {
                instance ?: CSDApiManager().also { instance = it }
            }
    }

    suspend fun getUserInfoApi(): ApiResponse<UserInfoResponseModel> {
        return mCSDApiService.getUserInfoApi()
    }

    suspend fun getArticleListApi(model: ArticleRequestModel): ApiResponse<ArticleResponseModel> {
        return mCSDApiService.getArticleListApi(model)
    }

    suspend fun getArticleListCategoryByIdApi(model: ArticleRequestCategoryModel): ApiResponse<ArticleCategoryResponseModel> {
        return mCSDApiService.getArticleListByCategoryIdApi(model)
    }

    suspend fun getArticleCategoryAll(): ApiResponse<List<ArticleCategoryAllResponseModel>> {
        return mCSDApiService.getArticleCategoryAll()
    }

    /**
     * The password string is sent exactly as given. The service binds it to the multipart part
     * named "pwd". The content type is text/plain, a valid type string, so toMediaTypeOrNull
     * yields a non-null type here.
     */
    suspend fun changePWSApi(pws: String): ApiResponse<Void> {
        val mediaType = "text/plain".toMediaTypeOrNull()
        val part = pws.toRequestBody(mediaType)
        return mCSDApiService.changePwdApi(part)
    }

    /**
     * This works the same way as changePWSApi, but the service binds the text to the multipart
     * part named "nickName".
     */
    suspend fun changeUserNameApi(userName: String): ApiResponse<Void> {
        val mediaType = "text/plain".toMediaTypeOrNull()
        val part = userName.toRequestBody(mediaType)
        return mCSDApiService.changeNickNameApi(part)
    }

    /**
     * The content type is always image/jpg, whatever the file's real format. asRequestBody reads
     * the file when OkHttp writes the request, not here, so the file must still exist and be
     * readable while the call runs.
     */
    suspend fun changeAvatarApi(file: File): ApiResponse<String> {
        val mediaType = "image/jpg".toMediaTypeOrNull()
        val requestFile = file.asRequestBody(mediaType)
        // The form field is named "file" and the upload filename is the file's own name. For
        // example, /cache/a.png is sent with filename "a.png" but still typed image/jpg.
        val part = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
        return mCSDApiService.changeAvatarApi(part)
    }

    suspend fun userCancelApi(): ApiResponse<Void> {
        return mCSDApiService.userCancelApi()
    }

    suspend fun getReviewHomeApi(): ApiResponse<ReviewHomeResponseModel> {
        return mCSDApiService.getReviewHomeApi()
    }

    /**
     * levelId travels in the URL query, not in a body. For example, 3 becomes
     * exam/question?levelId=3.
     */
    suspend fun getReviewLevelApi(levelId: Int): ApiResponse<List<ReviewLevelModel>> {
        return mCSDApiService.getReviewLevelApi(levelId)
    }

    suspend fun submitAnswer(model: UserAnswerRequestBodyModel): ApiResponse<Void> {
        return mCSDApiService.submitAnswerApi(model)
    }

    /**
     * Each map entry becomes one URL query parameter on the login request, and nothing goes in the
     * body. An empty map sends a bare POST to login.
     */
    suspend fun login(params: HashMap<String, String>): ApiResponse<Void> {
        return mCSDApiService.loginApi(params)
    }

    suspend fun forgetPwsApi(model: ForgetRequestModel): ApiResponse<Void> {
        return mCSDApiService.forgetPwsApi(model)
    }

    suspend fun registerUser(model: RegisterRequestModel): ApiResponse<RegisterResponseModel> {
        return mCSDApiService.registerUserApi(model)
    }

    /**
     * The argument is forwarded as the request body of the service method queryYzd.
     */
    suspend fun queryDict(req: QueryYzdRequest): ApiResponse<DictQueryResultModel> {
        return mCSDApiService.queryYzd(req)
    }

    suspend fun fetchBiHuaList(): ApiResponse<List<String>> {
        return mCSDApiService.fetchBiHuaList()
    }

    suspend fun fetchBuShouList(): ApiResponse<List<String>> {
        return mCSDApiService.fetchBuShouList()
    }

    suspend fun fetchHanPinList(): ApiResponse<List<String>> {
        return mCSDApiService.fetchHanPinList()
    }

    suspend fun fetchChaoPinList(): ApiResponse<List<String>> {
        return mCSDApiService.fetchChaoPinList()
    }

    /**
     * Unlike the other calls, this one returns StyledApiResponse, which carries a HomePageStyle type
     * alongside the entry list.
     */
    suspend fun fetchHomeList(): StyledApiResponse<List<HomeEntry>, HomePageStyle> {
        return mCSDApiService.fetchHomeList()
    }

    suspend fun fetchHomeAdList(): ApiResponse<List<HomeAdEntry>> {
        return mCSDApiService.fetchHomeAdList()
    }

    suspend fun categoryAllApi(): ApiResponse<List<CategoryModel>> {
        return mCSDApiService.categoryAllApi()
    }

    /**
     * A categoryId of zero or below, including the default, leaves the category out of the
     * request. For example, categoryId 5 sends CategoryIdModel(5), while 0 sends only pageNum and
     * pageSize.
     */
    suspend fun oneSentenceApi(
        pageNum: Int, pageSize: Int, categoryId: Int = 0
    ): ApiResponse<OneSentenceResponseModel> {
        val model = if (categoryId > 0) {
            OneSentenceRequestModel(pageNum, pageSize, CategoryIdModel(categoryId))
        } else {
            OneSentenceRequestModel(pageNum, pageSize)
        }
        // The request body carries the categoryId only when it is positive. The server therefore
        // sees the unfiltered form for 0 or any negative value.
        return mCSDApiService.oneSentenceApi(model)
    }

    suspend fun searchByCategory(model: SearchCategoryRequestModel): ApiResponse<SearchCategoryResponseModel> {
        return mCSDApiService.searchByCategory(model)
    }

    suspend fun collectionApi(model: CollectionRequestModel): ApiResponse<CollectionResponseModel> {
        return mCSDApiService.collectionApi(model)
    }

    /**
     * The argument is forwarded to getCollectionListApi, which posts to phrase/collectionList.
     */
    suspend fun getCollectionApi(model: CollectionListRequestModel): ApiResponse<CollectionListResponseModel> {
        return mCSDApiService.getCollectionListApi(model)
    }
}

/*
 * Declares the server endpoints as a Retrofit interface. Every method is a suspend POST to a
 * relative path, which is resolved against the base URL of the Retrofit instance that implements
 * it. Inputs travel in one of four ways: as a @Body object, as named multipart parts, as URL query
 * parameters, or not at all. Each method returns its result wrapped in ApiResponse, except
 * home/list, which returns StyledApiResponse with a HomePageStyle. CSDApiManager obtains the
 * implementation and adapts caller arguments before calling these methods.
 */
package com.seltevel.chaoshandialect.repository

import com.seltevel.architecture.http.ApiResponse
import com.seltevel.architecture.http.StyledApiResponse
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryAllResponseModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleCategoryResponseModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleRequestCategoryModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleRequestModel
import com.seltevel.chaoshandialect.chaozhou.model.ArticleResponseModel
import com.seltevel.chaoshandialect.collection.model.CollectionListRequestModel
import com.seltevel.chaoshandialect.collection.model.CollectionListResponseModel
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

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation from these annotations. A method's name, path, parameter
 * annotations and return type must stay consistent, or building or calling the proxy fails.
 */
interface CSDApiService {
    /**
     * This sends a POST with no body and no parameters.
     */
    @POST("user/info")
    suspend fun getUserInfoApi(): ApiResponse<UserInfoResponseModel>

    @POST("article/list")
    suspend fun getArticleListApi(@Body model: ArticleRequestModel): ApiResponse<ArticleResponseModel>

    @POST("article/listByCategoryId")
    suspend fun getArticleListByCategoryIdApi(@Body model: ArticleRequestCategoryModel): ApiResponse<ArticleCategoryResponseModel>

    @POST("articleCategory/all")
    suspend fun getArticleCategoryAll(): ApiResponse<List<ArticleCategoryAllResponseModel>>

    @Multipart
    @POST("user/changePwd")
    suspend fun changePwdApi(@Part("pwd") body: RequestBody): ApiResponse<Void>


    /**
     * This works the same way as changePwdApi, but the single multipart field is named "nickName".
     */
    @Multipart
    @POST("user/changeNickName")
    suspend fun changeNickNameApi(@Part("nickName") body: RequestBody): ApiResponse<Void>

    @Multipart
    @POST("user/changeAvatar")
    suspend fun changeAvatarApi(@Part part: MultipartBody.Part): ApiResponse<String>

    @POST("user/cancel")
    suspend fun userCancelApi(): ApiResponse<Void>

    @POST("exam/index")
    suspend fun getReviewHomeApi(): ApiResponse<ReviewHomeResponseModel>

    /**
     * This is a POST with an empty body. levelId is appended as a query parameter, for example
     * exam/question?levelId=3.
     */
    @POST("exam/question")
    suspend fun getReviewLevelApi(@Query("levelId") levelId: Int): ApiResponse<List<ReviewLevelModel>>

    @POST("exam/submit")
    suspend fun submitAnswerApi(@Body model: UserAnswerRequestBodyModel): ApiResponse<Void>

    /**
     * Each map entry becomes a separate query parameter, and Retrofit URL-encodes the keys and
     * values. The POST body is empty.
     */
    @POST("login")
    suspend fun loginApi(@QueryMap params: HashMap<String, String>): ApiResponse<Void>

    //忘记密码
    @POST("public/applyForgetPwd")
    suspend fun forgetPwsApi(@Body model: ForgetRequestModel): ApiResponse<Void>

    //注册
    @POST("register/add")
    suspend fun registerUserApi(@Body model: RegisterRequestModel): ApiResponse<RegisterResponseModel>

    //词典查询
    @POST("yzd/search")
    suspend fun queryYzd(@Body body: QueryYzdRequest): ApiResponse<DictQueryResultModel>

    // 按部首查询
    @POST("yzd/bsList")
    suspend fun fetchBuShouList(): ApiResponse<List<String>>

    // 按笔画查询
    @POST("yzd/bhsList")
    suspend fun fetchBiHuaList(): ApiResponse<List<String>>

    // 按汉拼查询
    @POST("yzd/hpList")
    suspend fun fetchHanPinList(): ApiResponse<List<String>>

    // 按潮拼查询
    @POST("yzd/cpList")
    suspend fun fetchChaoPinList(): ApiResponse<List<String>>

    // 首页数据
    @POST("home/list")
    suspend fun fetchHomeList(): StyledApiResponse<List<HomeEntry>, HomePageStyle>

    /**
     * Takes no inputs and returns the list of home advertisement entries.
     */
    @POST("home/adv")
    suspend fun fetchHomeAdList(): ApiResponse<List<HomeAdEntry>>

    /**
     * Takes no inputs and returns every phrase category as a list.
     */
    @POST("category/all")
    suspend fun categoryAllApi(): ApiResponse<List<CategoryModel>>

    // 每日一句
    @POST("phrase/everyday")
    suspend fun oneSentenceApi(@Body model: OneSentenceRequestModel): ApiResponse<OneSentenceResponseModel>

    // 根据分类查询
    @POST("phrase/searchByCategory")
    suspend fun searchByCategory(@Body model: SearchCategoryRequestModel): ApiResponse<SearchCategoryResponseModel>

    /**
     * Posts the collection request body to phrase/collect and returns the server's
     * CollectionResponseModel.
     */
    @POST("phrase/collect")
    suspend fun collectionApi(@Body model: CollectionRequestModel): ApiResponse<CollectionResponseModel>

    /**
     * Posts the list request body to phrase/collectionList, and the response comes back as a
     * single model, not a list.
     */
    @POST("phrase/collectionList")
    suspend fun getCollectionListApi(@Body model: CollectionListRequestModel): ApiResponse<CollectionListResponseModel>
}

/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method names a method and a path,
 * builds its request from the annotated body, query or path arguments, and parses the reply into
 * the stated DTO. The result comes back as an RxJava 1 Observable, so nothing is sent until a
 * caller subscribes, and the result or the error reaches that subscriber. Replies come in several
 * shapes (ResponseResult, ResponseWrapper, a bare list, specific beans or the plain Response), so
 * each caller reads the type its own method declares.
 */
package com.galtano.okay.data.service

import com.galtano.okay.data.dto.*
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * The server's API, relative to EndPoint.SOUND_URL. Requests go as JSON bodies; lone ids as query or path.
 */
interface SoundService {
    @POST("user/login")
    fun login(@Body loginPost: LoginPost): Observable<ResponseResult<LoginData>>

    @POST("user/register")
    fun register(@Body registerPost: RegisterPost): Observable<RegisterBean>

    @POST("user/reset")
    fun reset(@Body resetPost: ResetPost): Observable<ResetBean>

    /**
     * The phone number travels as a query parameter on a POST with no body.
     */
    @POST("user/code")
    fun getCode(@Query("phone") phone: String): Observable<Code>

    /**
     * Unlike most calls, the reply is a bare JSON list, not a wrapper object.
     */
    @GET("common/banner")
    fun getBanner(): Observable<List<BannerData>>

    @POST("common/map")
    fun getMap(@Body mapPost: MapPost): Observable<MapBean>

    @POST("common/ad")
    fun getAd(@Body cityServicePost: CityServicePost): Observable<AdBean>

    @POST("common/act")
    fun getAct(@Body cityServicePost: CityServicePost): Observable<ActBean>

    @GET("common/city")
    fun getCity(): Observable<ResponseWrapper<CityData>>

    @GET("recycle/category")
    fun getRec(): Observable<ResponseWrapper<RecListData>>

    @POST("user/info")
    fun getUser(@Body userPost: UserPost): Observable<UserBean>

    @POST("user/save")
    fun saveUser(@Body userSave: UserSave): Observable<Response>

    @POST("coupon/list")
    fun getCoupon(@Body couponPost: CouponPost): Observable<ResponseWrapper<CouponData>>

    @POST("common/time")
    fun getTime(@Body timePost: TimePost): Observable<TimeSlot>

    @GET("common/dic")
    fun getDic(@Query("pid") pid: String): Observable<ResponseWrapper<DicData>>

    @POST("express/company")
    fun getExpressList(@Body expressListPost: ExpressListPost): Observable<ExpressData>

    @POST("shop/list")
    fun getShop(@Body shopPost: ShopPost): Observable<ResponseWrapper<ShopData>>

    /**
     * The argument is named userId but is sent as the customerId query parameter. getCart and
     * getBasket do the same.
     */
    @GET("point/info")
    fun getPoint(@Query("customerId") userId: String): Observable<PointBean>

    @POST("order/delegate/save")
    fun orderDelegate(@Body delegatePost: DelegatePost): Observable<DelegateBean>

    @POST("order/delivery/save")
    fun orderDelivery(@Body deliveryPost: DeliveryPost): Observable<ExpressBean>

    @POST("order/express/save")
    fun orderExpress(@Body expressPost: ExpressPost): Observable<ExpressBean>

    @POST("order/delegate/list")
    fun getDelegate(@Body orderPost: OrderPost): Observable<DelegateOrderBean>

    @POST("order/delivery/list")
    fun getDelivery(@Body orderPost: OrderPost): Observable<DeliveryOrderBean>

    @POST("order/express/list")
    fun getExpress(@Body orderPost: OrderPost): Observable<ExpressOrderBean>

    @POST("order/wastrel/list")
    fun getWastrel(@Body orderPost: WastrelOrderPost): Observable<WastrelOrderBean>

    @POST("order/detail")
    fun getDetail(@Body detailPost: DetailPost): Observable<OrderDetail>

    @POST("order/wastrel/detail")
    fun getWastrelDetail(@Body wastrelDetailPost: WastrelDetailPost): Observable<WastrelOrderDetail>

    @POST("order/delivery/price")
    fun getExpression(@Body expressionPost: ExpressionPost): Observable<ExpressionBean>

    @POST("order/cancel")
    fun cancelOrder(@Body cancelOrder: CancelOrder): Observable<Response>

    @POST("order/evaluate/save")
    fun evaluate(@Body evaluateUpdate: EvaluateUpdate): Observable<Response>

    @POST("order/evaluate")
    fun getEvaluate(@Body evaluatePost: EvaluatePost): Observable<EvaluateBean>

    /**
     * The single part is sent as multipart/form-data. BookingFragment builds it from a temporary
     * file under the form field "file".
     */
    @Multipart
    @POST("common/upload")
    fun uploadImage(@Part body: MultipartBody.Part): Observable<ImageBean>

    @POST("user/center")
    fun getCenter(@Body centerPost: CenterPost): Observable<CenterBean>

    @POST("common/version")
    fun getVersion(@Body versionPost: VersionPost): Observable<VersionBean>

    @POST("message/list")
    fun getMessage(@Body messagePost: MessagePost): Observable<MessageBean>

    @POST("message/push")
    fun updatePush(@Body messageUpdate: MessageUpdate): Observable<Response>

    /**
     * The id goes into the URL path while the paging and filter object goes in the JSON body, so
     * both must be given.
     */
    @POST("contact/list/{id}")
    fun queryContact(@Path("id") id: String, @Body query: ContactQuery): Observable<ContactBean>

    /**
     * BookingFragment calls this with the customer id and a ContactQuery whose last Params value
     * is 2, and accepts areaType 0 or 2. DelegateFragment passes 1 and its callback accepts
     * areaType 0 or 1.
     */
    @POST("contact/default/{id}")
    fun queryDefaultContact(@Path("id") id: String, @Body query: ContactQuery): Observable<ContactDefaultBean>

    @POST("contact/update")
    fun updateContact(@Body contactUpdate: ContactUpdate): Observable<Response>

    @POST("contact/add")
    fun addContact(@Body contactAdd: ContactAdd): Observable<Response>

    /**
     * The id to delete is a query parameter on a POST with no body. getContact sends its id the
     * same way but with GET.
     */
    @POST("contact/delete")
    fun delContact(@Query("id") id: String): Observable<Response>

    @GET("contact/detail")
    fun getContact(@Query("id") id: String): Observable<ContactDefaultBean>

    /**
     * The city id is an Int in the path, while the contact paths take String ids.
     */
    @POST("mall/list/{cityId}")
    fun getMall(@Path("cityId") cityId: Int, @Body mallPost: MallPost): Observable<MallBean>

    @GET("cart/list")
    fun getCart(@Query("customerId") userId: String): Observable<CartBean>

    /**
     * The body is a JSON array, so several cart lines can be saved in one request. saveToBasket
     * works the same way.
     */
    @POST("cart/save")
    fun saveToCart(@Body list: List<CartPost>): Observable<Response>

    @POST("cart/submit")
    fun orderCart(@Body submitCart: SubmitCart): Observable<Response>

    @GET("basket/list")
    fun getBasket(@Query("customerId") userId: String): Observable<BasketBean>

    @POST("basket/save")
    fun saveToBasket(@Body list: List<BasketPost>): Observable<Response>

    @POST("basket/submit")
    fun orderWastrel(@Body submitBasket: SubmitBasket): Observable<Response>

    @POST("order/delegate/repay")
    fun rePayOrder(@Body rePayPost: RePayPost): Observable<DelegateBean>

    /**
     * All the ids go in one query string. The same holds for deleteBasket.
     */
    @POST("cart/delete")
    fun deleteCart(@Query("ids") ids: String): Observable<Response>

    @POST("basket/delete")
    fun deleteBasket(@Query("ids") ids: String): Observable<Response>

    @POST("bag/save")
    fun saveBag(@Body bagSave: BagSave): Observable<Response>

    @POST("mall/orders")
    fun getBuyList(@Body buyListQuery: BuyListQuery): Observable<BuyListBean>

    @POST("bag/list")
    fun getBag(@Body bagQuery: BagQuery): Observable<BagBean>

    @POST("order/delegate/ensure")
    fun ensurePayment(@Body ensurePost: EnsurePost): Observable<Response>

    @POST("order/delegate/free")
    fun freeBuy(@Body freeBuy: FreeBuy): Observable<Response>
}

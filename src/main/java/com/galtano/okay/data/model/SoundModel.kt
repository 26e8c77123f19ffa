/*
 * Exposes one call per remote endpoint of the service reached through EndPoint.SOUND_URL, held in
 * a single shared object. Every method except getWebUrl forwards its arguments unchanged to the
 * SoundService method of the same name and passes the resulting Observable through
 * compose(transform()). The subscriber therefore receives whatever that transformer yields, typed
 * by the method's declared return type. getBanner alone adds a step after the transformer, and
 * getWebUrl only builds a string from the same base URL. The only shared state is the one service
 * instance, and no method subscribes, so the caller decides when any request chain runs.
 */
package com.galtano.okay.data.model

import com.galtano.okay.data.dto.ActBean
import com.galtano.okay.data.dto.AdBean
import com.galtano.okay.data.dto.BagBean
import com.galtano.okay.data.dto.BagQuery
import com.galtano.okay.data.dto.BagSave
import com.galtano.okay.data.dto.BannerData
import com.galtano.okay.data.dto.BasketBean
import com.galtano.okay.data.dto.BasketPost
import com.galtano.okay.data.dto.BuyListBean
import com.galtano.okay.data.dto.BuyListQuery
import com.galtano.okay.data.dto.CancelOrder
import com.galtano.okay.data.dto.CartBean
import com.galtano.okay.data.dto.CartPost
import com.galtano.okay.data.dto.CenterBean
import com.galtano.okay.data.dto.CenterPost
import com.galtano.okay.data.dto.CityData
import com.galtano.okay.data.dto.CityServicePost
import com.galtano.okay.data.dto.Code
import com.galtano.okay.data.dto.ContactAdd
import com.galtano.okay.data.dto.ContactBean
import com.galtano.okay.data.dto.ContactDefaultBean
import com.galtano.okay.data.dto.ContactQuery
import com.galtano.okay.data.dto.ContactUpdate
import com.galtano.okay.data.dto.CouponData
import com.galtano.okay.data.dto.CouponPost
import com.galtano.okay.data.dto.DelegateBean
import com.galtano.okay.data.dto.DelegateOrderBean
import com.galtano.okay.data.dto.DelegatePost
import com.galtano.okay.data.dto.DeliveryOrderBean
import com.galtano.okay.data.dto.DeliveryPost
import com.galtano.okay.data.dto.DetailPost
import com.galtano.okay.data.dto.DicData
import com.galtano.okay.data.dto.EnsurePost
import com.galtano.okay.data.dto.EvaluateBean
import com.galtano.okay.data.dto.EvaluatePost
import com.galtano.okay.data.dto.EvaluateUpdate
import com.galtano.okay.data.dto.ExpressBean
import com.galtano.okay.data.dto.ExpressData
import com.galtano.okay.data.dto.ExpressListPost
import com.galtano.okay.data.dto.ExpressOrderBean
import com.galtano.okay.data.dto.ExpressPost
import com.galtano.okay.data.dto.ExpressionBean
import com.galtano.okay.data.dto.ExpressionPost
import com.galtano.okay.data.dto.FreeBuy
import com.galtano.okay.data.dto.ImageBean
import com.galtano.okay.data.dto.LoginData
import com.galtano.okay.data.dto.LoginPost
import com.galtano.okay.data.dto.MallBean
import com.galtano.okay.data.dto.MallPost
import com.galtano.okay.data.dto.MapBean
import com.galtano.okay.data.dto.MapPost
import com.galtano.okay.data.dto.MessageBean
import com.galtano.okay.data.dto.MessagePost
import com.galtano.okay.data.dto.MessageUpdate
import com.galtano.okay.data.dto.OrderDetail
import com.galtano.okay.data.dto.OrderPost
import com.galtano.okay.data.dto.PointBean
import com.galtano.okay.data.dto.RePayPost
import com.galtano.okay.data.dto.RecListData
import com.galtano.okay.data.dto.RegisterBean
import com.galtano.okay.data.dto.RegisterPost
import com.galtano.okay.data.dto.ResetBean
import com.galtano.okay.data.dto.ResetPost
import com.galtano.okay.data.dto.Response
import com.galtano.okay.data.dto.ResponseResult
import com.galtano.okay.data.dto.ResponseWrapper
import com.galtano.okay.data.dto.ShopData
import com.galtano.okay.data.dto.ShopPost
import com.galtano.okay.data.dto.SubmitBasket
import com.galtano.okay.data.dto.SubmitCart
import com.galtano.okay.data.dto.TimePost
import com.galtano.okay.data.dto.TimeSlot
import com.galtano.okay.data.dto.UserBean
import com.galtano.okay.data.dto.UserPost
import com.galtano.okay.data.dto.UserSave
import com.galtano.okay.data.dto.VersionBean
import com.galtano.okay.data.dto.VersionPost
import com.galtano.okay.data.dto.WastrelDetailPost
import com.galtano.okay.data.dto.WastrelOrderBean
import com.galtano.okay.data.dto.WastrelOrderDetail
import com.galtano.okay.data.dto.WastrelOrderPost
import com.galtano.okay.data.extension.transform
import com.galtano.okay.data.misc.EndPoint
import com.galtano.okay.data.service.ServiceFactory
import com.galtano.okay.data.service.SoundService
import okhttp3.MultipartBody
import rx.Observable

/**
 * As a Kotlin object this is a process-wide singleton, called as SoundModel.login(...) and so on.
 * None of its methods is marked override, so none of them takes the place of a BaseModel member.
 */
object SoundModel : BaseModel {

    /**
     * Created once, when SoundModel is first accessed, and reused by every call afterwards. Kotlin
     * object initialization is thread-safe, so concurrent first calls still build only one service
     * instance. Swapping the base URL requires changing EndPoint.SOUND_URL, which getWebUrl also
     * reads.
     */
    val service: SoundService = ServiceFactory.createService(SoundService::class.java, EndPoint.SOUND_URL)

    /**
     * transform() gets its type argument from the declared return type, so editing
     * ResponseResult<LoginData> here changes what the transformer is asked to produce. The same
     * holds for every one-line wrapper below.
     */
    fun login(loginPost: LoginPost): Observable<ResponseResult<LoginData>> = service.login(loginPost).compose(transform())

    /**
     * register and reset each yield their own bean type rather than the shared Response used by
     * most write calls further down.
     */
    fun register(registerPost: RegisterPost): Observable<RegisterBean> = service.register(registerPost).compose(transform())

    fun reset(resetPost: ResetPost): Observable<ResetBean> = service.reset(resetPost).compose(transform())

    /**
     * The phone string goes out as given, with no format or emptiness check. Only Kotlin's
     * non-null parameter type keeps null out, which holds for every String argument in this
     * object.
     */
    fun getCode(phone: String): Observable<Code> = service.getCode(phone).compose(transform())

    /**
     * The type argument is written out because the map that follows cannot feed a type back into
     * transform(). The map copies the transformed list into a new ArrayList: a shallow copy with
     * the same BannerData elements. The caller gets a list separate from the one the transformer
     * emitted, though the declared type still exposes it as read-only List.
     */
    fun getBanner(): Observable<List<BannerData>> = service.getBanner().compose(transform<List<BannerData>>())
            .map { list ->
                ArrayList<BannerData>(list)
            }

    fun getMap(mapPost: MapPost): Observable<MapBean> = service.getMap(mapPost).compose(transform())

    fun getAd(cityServicePost: CityServicePost): Observable<AdBean> = service.getAd(cityServicePost).compose(transform())

    fun getAct(cityServicePost: CityServicePost): Observable<ActBean> = service.getAct(cityServicePost).compose(transform())

    /**
     * getCity and getRec take no arguments and, like getCoupon, getDic and getShop, produce
     * ResponseWrapper types. transform() is therefore used with wrappers as well as plain beans,
     * so it has to be generic over its result.
     */
    fun getCity(): Observable<ResponseWrapper<CityData>> = service.getCity().compose(transform())

    fun getRec(): Observable<ResponseWrapper<RecListData>> = service.getRec().compose(transform())

    fun getUser(userPost: UserPost): Observable<UserBean> = service.getUser(userPost).compose(transform())

    fun saveUser(userSave: UserSave): Observable<Response> = service.saveUser(userSave).compose(transform())

    fun getCoupon(couponPost: CouponPost): Observable<ResponseWrapper<CouponData>> = service.getCoupon(couponPost).compose(transform())

    fun getTime(timePost: TimePost): Observable<TimeSlot> = service.getTime(timePost).compose(transform())

    fun getDic(pid: String): Observable<ResponseWrapper<DicData>> = service.getDic(pid).compose(transform())

    fun getExpressList(expressListPost: ExpressListPost): Observable<ExpressData> = service.getExpressList(expressListPost).compose(transform())

    fun getShop(shopPost: ShopPost): Observable<ResponseWrapper<ShopData>> = service.getShop(shopPost).compose(transform())

    fun getPoint(userId: String): Observable<PointBean> = service.getPoint(userId).compose(transform())

    /**
     * orderDelivery and orderExpress below both resolve to ExpressBean, so the result type alone
     * does not show which of the two calls produced it.
     */
    fun orderDelegate(delegatePost: DelegatePost): Observable<DelegateBean> = service.orderDelegate(delegatePost).compose(transform())

    fun orderDelivery(deliveryPost: DeliveryPost): Observable<ExpressBean> = service.orderDelivery(deliveryPost).compose(transform())

    fun orderExpress(expressPost: ExpressPost): Observable<ExpressBean> = service.orderExpress(expressPost).compose(transform())

    /**
     * getDelegate, getDelivery and getExpress accept the same OrderPost type, yet each reaches a
     * different service method and result bean. Passing a post to the wrong one still compiles.
     */
    fun getDelegate(orderPost: OrderPost): Observable<DelegateOrderBean> = service.getDelegate(orderPost).compose(transform())

    fun getDelivery(orderPost: OrderPost): Observable<DeliveryOrderBean> = service.getDelivery(orderPost).compose(transform())

    fun getExpress(orderPost: OrderPost): Observable<ExpressOrderBean> = service.getExpress(orderPost).compose(transform())

    /**
     * Unlike the three order lookups above, this one takes a WastrelOrderPost, so its request
     * cannot be swapped with theirs.
     */
    fun getWastrel(orderPost: WastrelOrderPost): Observable<WastrelOrderBean> = service.getWastrel(orderPost).compose(transform())

    fun getDetail(detailPost: DetailPost): Observable<OrderDetail> = service.getDetail(detailPost).compose(transform())

    fun getWastrelDetail(wastrelDetailPost: WastrelDetailPost): Observable<WastrelOrderDetail> = service.getWastrelDetail(wastrelDetailPost).compose(transform())

    fun getExpression(expressionPost: ExpressionPost): Observable<ExpressionBean> = service.getExpression(expressionPost).compose(transform())

    /**
     * cancelOrder, evaluate and the other calls typed Observable<Response> carry no payload beyond
     * that generic response. The caller reads success from it.
     */
    fun cancelOrder(cancelOrder: CancelOrder): Observable<Response> = service.cancelOrder(cancelOrder).compose(transform())

    fun evaluate(evaluateUpdate: EvaluateUpdate): Observable<Response> = service.evaluate(evaluateUpdate).compose(transform())

    fun getEvaluate(evaluatePost: EvaluatePost): Observable<EvaluateBean> = service.getEvaluate(evaluatePost).compose(transform())

    /**
     * The multipart part, including its form name and media type, is built entirely by the caller.
     * This wrapper adds nothing to it.
     */
    fun uploadImage(body: MultipartBody.Part): Observable<ImageBean> = service.uploadImage(body).compose(transform())

    fun getCenter(centerPost: CenterPost): Observable<CenterBean> = service.getCenter(centerPost).compose(transform())

    fun getVersion(versionPost: VersionPost): Observable<VersionBean> = service.getVersion(versionPost).compose(transform())

    fun getMessage(messagePost: MessagePost): Observable<MessageBean> = service.getMessage(messagePost).compose(transform())

    fun updatePush(messageUpdate: MessageUpdate): Observable<Response> = service.updatePush(messageUpdate).compose(transform())

    /**
     * queryContact and queryDefaultContact take identical arguments, an id plus a ContactQuery,
     * but reach different service methods. They yield ContactBean and ContactDefaultBean
     * respectively.
     */
    fun queryContact(id: String, query: ContactQuery): Observable<ContactBean> = service.queryContact(id, query).compose(transform())

    fun queryDefaultContact(id: String, query: ContactQuery): Observable<ContactDefaultBean> = service.queryDefaultContact(id, query).compose(transform())

    fun updateContact(contactUpdate: ContactUpdate): Observable<Response> = service.updateContact(contactUpdate).compose(transform())

    fun addContact(contactAdd: ContactAdd): Observable<Response> = service.addContact(contactAdd).compose(transform())

    fun delContact(id: String): Observable<Response> = service.delContact(id).compose(transform())

    /**
     * getContact shares ContactDefaultBean with queryDefaultContact but needs only the id.
     */
    fun getContact(id: String): Observable<ContactDefaultBean> = service.getContact(id).compose(transform())

    /**
     * No request is made here; the base URL and path are joined with no separator added. With type
     * 3 the result is EndPoint.SOUND_URL followed by common/detail/3, so any slash between them
     * must already end SOUND_URL.
     */
    fun getWebUrl(type: Int): String = EndPoint.SOUND_URL + "common/detail/$type"

    /**
     * The city id is an Int here, while the user ids elsewhere are Strings. It is passed to the
     * service as a separate argument, apart from the MallPost body.
     */
    fun getMall(cityId: Int, mallPost: MallPost): Observable<MallBean> = service.getMall(cityId, mallPost).compose(transform())

    fun getCart(userId: String): Observable<CartBean> = service.getCart(userId).compose(transform())

    /**
     * The list is forwarded as is, so an empty list still produces a request. The same applies to
     * saveToBasket.
     */
    fun saveToCart(list: List<CartPost>): Observable<Response> = service.saveToCart(list).compose(transform())

    fun orderCart(submitCart: SubmitCart): Observable<Response> = service.orderCart(submitCart).compose(transform())

    fun getBasket(userId: String): Observable<BasketBean> = service.getBasket(userId).compose(transform())

    fun saveToBasket(list: List<BasketPost>): Observable<Response> = service.saveToBasket(list).compose(transform())

    fun orderWastrel(submitBasket: SubmitBasket): Observable<Response> = service.orderWastrel(submitBasket).compose(transform())

    /**
     * A repayment resolves to DelegateBean, the same type orderDelegate yields, so callers can
     * handle both results with the same code.
     */
    fun rePayOrder(rePayPost: RePayPost): Observable<DelegateBean> = service.rePayOrder(rePayPost).compose(transform())

    /**
     * All ids travel in one String that is forwarded unchanged, so the caller must encode several
     * ids in whatever form the endpoint expects. deleteBasket works the same way.
     */
    fun deleteCart(ids: String): Observable<Response> = service.deleteCart(ids).compose(transform())

    fun deleteBasket(ids: String): Observable<Response> = service.deleteBasket(ids).compose(transform())

    fun saveBag(bagSave: BagSave): Observable<Response> = service.saveBag(bagSave).compose(transform())

    fun getBuyList(buyListQuery: BuyListQuery): Observable<BuyListBean> = service.getBuyList(buyListQuery).compose(transform())

    fun getBag(bagQuery: BagQuery): Observable<BagBean> = service.getBag(bagQuery).compose(transform())

    fun ensurePayment(ensurePost: EnsurePost): Observable<Response> = service.ensurePayment(ensurePost).compose(transform())

    /**
     * freeBuy, like ensurePayment, yields only a Response. Any order data it creates is not
     * returned through this Observable.
     */
    fun freeBuy(freeBuy: FreeBuy): Observable<Response> = service.freeBuy(freeBuy).compose(transform())
}

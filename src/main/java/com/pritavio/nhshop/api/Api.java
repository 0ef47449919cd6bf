/*
 * Declares the shop client's HTTP endpoints as Retrofit interfaces and keeps one proxy per
 * interface in a static field. Callers take a proxy, call a method to get a Call, and run it
 * themselves with execute or enqueue; nothing here sends a request. Each method's payload type is
 * the generic argument inside the envelope. Form and query keys are the strings in the
 * annotations, and changing them changes the request.
 */
package com.pritavio.nhshop.api;

import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.HttpResult;
import com.pritavio.nhshop.dto.GoodsDetailsDto;
import com.pritavio.nhshop.dto.GoodsDto;
import com.pritavio.nhshop.dto.MyCouponDto;
import com.pritavio.nhshop.dto.PersonCenterDto;
import com.pritavio.nhshop.ui.activity.dto.OrderMemberResult;
import com.pritavio.nhshop.ui.activity.dto.AtiGoodsDto;
import com.pritavio.nhshop.ui.activity.dto.GroupDto;
import com.pritavio.nhshop.ui.activity.dto.RemindResult;
import com.pritavio.nhshop.ui.activity.dto.SeckTitle;
import com.pritavio.nhshop.ui.activity.dto.SeckillGoodsResult;
import com.pritavio.nhshop.ui.after.dto.RefundDetailDto;
import com.pritavio.nhshop.ui.after.dto.RefundListDto;
import com.pritavio.nhshop.ui.auths.dto.LoginDto;
import com.pritavio.nhshop.ui.cart.dto.SettlementDto;
import com.pritavio.nhshop.ui.cart.dto.StoreCartListBean;
import com.pritavio.nhshop.ui.category.dto.Categories;
import com.pritavio.nhshop.ui.category.dto.GoodsEvaluateDto;
import com.pritavio.nhshop.ui.coupon.dto.CouponListDto;
import com.pritavio.nhshop.ui.home.dto.CategoryBrandsDto;
import com.pritavio.nhshop.ui.home.dto.FreshInfoDto;
import com.pritavio.nhshop.ui.home.dto.IndexDto;
import com.pritavio.nhshop.ui.home.dto.RecommendProducts;
import com.pritavio.nhshop.ui.home.dto.StoreInfo;
import com.pritavio.nhshop.ui.order.dto.EvaluationDto;
import com.pritavio.nhshop.ui.order.dto.InvoiceDto;
import com.pritavio.nhshop.ui.order.dto.JdShippingDto;
import com.pritavio.nhshop.ui.order.dto.OrderDetailsDto;
import com.pritavio.nhshop.ui.order.dto.OrderListDto;
import com.pritavio.nhshop.ui.order.dto.PayDto;
import com.pritavio.nhshop.ui.order.dto.ShippingDto;
import com.pritavio.nhshop.ui.order.dto.SubmitOrderDto;
import com.pritavio.nhshop.ui.user.dto.AddressListDto;
import com.pritavio.nhshop.ui.user.dto.FileDto;
import com.pritavio.nhshop.ui.user.dto.FootListBean;
import com.pritavio.nhshop.ui.user.dto.MessageCenterDto;
import com.pritavio.nhshop.ui.user.dto.MessageDto;
import com.pritavio.nhshop.ui.user.dto.MyCollectionDto;
import com.pritavio.nhshop.ui.user.dto.ProfileDto;
import com.pritavio.nhshop.ui.user.dto.ThreeBindDto;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The shop server's API, one Retrofit service per area. Path = "<area>/<method>"; reads are GET with
 * query parameters, changes are POST forms. Every answer is the {@link HttpResult} envelope.
 */
public class Api {

    /**
     * These are static finals built once during class initialisation and shared by all callers. An
     * exception from Http.create here surfaces as ExceptionInInitializerError on first use of Api.
     */
    public static final AfterApi AFTER_API = Http.create(AfterApi.class);
    public static final AtiApi ATI_API = Http.create(AtiApi.class);
    public static final AuthApi AUTH_API = Http.create(AuthApi.class);
    public static final CategoryApi CATEGORY_API = Http.create(CategoryApi.class);
    public static final HomeApi HOME_API = Http.create(HomeApi.class);
    public static final OrderApi ORDER_API = Http.create(OrderApi.class);
    public static final ShopCartApi SHOP_CART_API = Http.create(ShopCartApi.class);
    public static final UserApi USER_API = Http.create(UserApi.class);

    /** After-sale: refunds and returns. */
    public interface AfterApi {
        @FormUrlEncoded
        @POST("after/applyReturn")
        Call<HttpResult<EmptyDto>> applyReturn(@Field("orderId") String orderId, @Field("goodsJson") String goodsJson,
                                               @Field("reason") String reason, @Field("content") String content,
                                               @Field("images") String images, @Field("amount") String amount,
                                               @Field("refundType") Integer refundType, @Field("refundId") String refundId);

        /**
         * A null refundId leaves the parameter out of the query entirely.
         */
        @GET("after/detail")
        Call<HttpResult<RefundDetailDto>> detail(@Query("refundId") String refundId);

        /**
         * Pages here use the key "page", as in listCoupon and orderList, while the other paged
         * calls in this class use "pageNumber".
         */
        @GET("after/refundList")
        Call<HttpResult<List<RefundListDto>>> refundList(@Query("page") Integer page);

        /**
         * The form key matches detail's query key. The result is typed EmptyDto, so the caller
         * checks the envelope rather than a payload.
         */
        @FormUrlEncoded
        @POST("after/withdrawRefund")
        Call<HttpResult<EmptyDto>> withdrawRefund(@Field("refundId") String refundId);

        /** The return's carrier and tracking number (InputLogicActivity). */
        @FormUrlEncoded
        @POST("after/inputLogic")
        Call<HttpResult<EmptyDto>> inputLogic(@Field("refundId") String refundId, @Field("expressName") String expressName,
                                              @Field("shippingCode") String shippingCode);
    }

    /** Activities: seckill, activity and group-buy goods, reminders, activity coupons. */
    public interface AtiApi {
        /**
         * Three separate string ids are sent, so numeric ids must be converted by the caller. Any
         * null one is left out of the form.
         */
        @FormUrlEncoded
        @POST("ati/addRemindMsg")
        Call<HttpResult<RemindResult>> addRemindMsg(@Field("activityId") String activityId, @Field("goodsId") String goodsId,
                                                    @Field("activityGoodsId") String activityGoodsId);

        /**
         * This is keyed by remindMsgId, not by the activity and goods ids that addRemindMsg sends,
         * so cancelling needs that separate id.
         */
        @FormUrlEncoded
        @POST("ati/cancelRemindMsg")
        Call<HttpResult<RemindResult>> cancelRemindMsg(@Field("remindMsgId") String remindMsgId);

        /**
         * storeId is a Long while goodsId is a String; a null storeId is dropped from the query.
         */
        @GET("ati/goodsDetailCoupon")
        Call<HttpResult<List<CouponListDto>>> goodsDetailCoupon(@Query("goodsId") String goodsId, @Query("storeId") Long storeId);

        /**
         * activityIds goes as one query value, so joining several ids into it is up to the caller.
         */
        @GET("ati/seckGoodsList")
        Call<HttpResult<List<SeckillGoodsResult>>> seckGoodsList(@Query("activityIds") String activityIds, @Query("pageNumber") Integer pageNumber);

        /**
         * There are no parameters, so the request URL is fixed.
         */
        @GET("ati/seckGroup")
        Call<HttpResult<List<SeckTitle>>> seckGroup();

        /** goods: the open groups of a group-buy goods, 10 a page. */
        @GET("ati/groupOrderList")
        Call<HttpResult<List<OrderMemberResult>>> groupOrderList(@Query("goodsId") String goodsId, @Query("activityId") String activityId,
                                                                 @Query("pageNumber") Integer pageNumber);
        /** An activity and a page of its goods (AtiGoodsListActivity). */
        @GET("ati/activityGoods")
        Call<HttpResult<AtiGoodsDto>> activityGoods(@Query("activityId") String activityId, @Query("pageNumber") Integer pageNumber);

        /** A page of a group-buy activity's goods (GroupListActivity). */
        @GET("ati/groupList")
        Call<HttpResult<List<GroupDto>>> groupList(@Query("activityId") String activityId, @Query("pageNumber") Integer pageNumber);
    }

    /** Log in, register, verification codes, passwords. */
    public interface AuthApi {
        /**
         * type is boxed, and passing null omits it from the form. Phone and email codes are
         * separate endpoints rather than one call with optional keys.
         */
        @FormUrlEncoded
        @POST("auth/getCode")
        Call<HttpResult<EmptyDto>> getCode(@Field("phone") String phone, @Field("type") Integer type);

        @FormUrlEncoded
        @POST("auth/getCodeEmail")
        Call<HttpResult<EmptyDto>> getCodeEmail(@Field("email") String email, @Field("type") Integer type);

        /**
         * Both phone and email are declared. Retrofit drops whichever is null, so a caller can
         * send just one of them with the password.
         */
        @FormUrlEncoded
        @POST("auth/login")
        Call<HttpResult<LoginDto>> login(@Field("phone") String phone, @Field("email") String email, @Field("password") String password);

        /**
         * As in login, a null phone or email is left out, so the code goes with whichever contact
         * is given.
         */
        @FormUrlEncoded
        @POST("auth/msgCheck")
        Call<HttpResult<EmptyDto>> msgCheck(@Field("phone") String phone, @Field("email") String email, @Field("code") String code);

        /**
         * Seven positional fields: phone, password and email are all Strings, so swapped arguments
         * compile but send the wrong keys.
         */
        @FormUrlEncoded
        @POST("auth/register")
        Call<HttpResult<LoginDto>> register(@Field("phone") String phone, @Field("password") String password, @Field("email") String email,
                                            @Field("openId") String openId, @Field("type") Integer type, @Field("code") String code,
                                            @Field("inviteCode") String inviteCode);

        /**
         * A code goes with the new password here, unlike UserApi.updatePassword, which takes the
         * old password instead.
         */
        @FormUrlEncoded
        @POST("auth/resetPassword")
        Call<HttpResult<EmptyDto>> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                                 @Field("email") String email, @Field("code") String code);

        /**
         * The key here is lowercase "openid", unlike register's "openId". The keys are sent
         * exactly as written.
         */
        @FormUrlEncoded
        @POST("auth/socialLogin")
        Call<HttpResult<LoginDto>> socialLogin(@Field("openid") String openid, @Field("type") Integer type);
    }

    /** Categories, brands, search, favourites. */
    public interface CategoryApi {
        /**
         * The element type is the nested BrandsListBean, not CategoryBrandsDto itself.
         */
        @GET("category/brandsList")
        Call<HttpResult<List<CategoryBrandsDto.BrandsListBean>>> brandsList();

        /**
         * A null parentId omits the parameter, so no parentId is sent at all.
         */
        @GET("category/categories")
        Call<HttpResult<List<Categories>>> categories(@Query("parentId") String parentId);

        /**
         * This is the only CategoryApi call whose payload is a String. A null activityId is left
         * out of the form.
         */
        @FormUrlEncoded
        @POST("category/favGoods")
        Call<HttpResult<String>> favGoods(@Field("goodsId") String goodsId, @Field("activityId") String activityId, @Field("type") Integer type);

        /**
         * Each map value is sent through its toString. Retrofit rejects a null key or value with
         * IllegalArgumentException, so callers must leave unset filters out of the map rather than
         * putting null in it.
         */
        @GET("category/search")
        Call<HttpResult<List<GoodsDto>>> search(@QueryMap Map<String, Object> params);

        /**
         * The same map rules apply as for search.
         */
        @GET("category/searchStore")
        Call<HttpResult<List<StoreInfo>>> searchStore(@QueryMap Map<String, Object> params);

        /**
         * storeId is a Long here, while goods ids elsewhere in this class are Strings.
         */
        @GET("category/storeCategories")
        Call<HttpResult<List<Categories>>> storeCategories(@Query("parentId") String parentId, @Query("storeId") Long storeId);

        /**
         * Only storeId is sent; unlike storeCategories there is no parentId.
         */
        @GET("category/storeCategoriesTree")
        Call<HttpResult<List<Categories>>> storeCategoriesTree(@Query("storeId") Long storeId);

        /** goods: the evaluations of a goods, newest first, 10 a page. */
        @GET("category/goodsEvaluate")
        Call<HttpResult<List<GoodsEvaluateDto>>> goodsEvaluate(@Query("goodsId") String goodsId, @Query("pageNumber") Integer pageNumber);
    }

    /** Home page, goods and store details, coupons to claim. */
    public interface HomeApi {
        /**
         * id is a Long query value; the path segment is used as it stands.
         */
        @GET("home/fishCatchs")
        Call<HttpResult<FreshInfoDto>> fishCatchs(@Query("id") Long id);

        /**
         * This posts a single couponId field, and the result is typed EmptyDto.
         */
        @FormUrlEncoded
        @POST("home/getCouponItem")
        Call<HttpResult<EmptyDto>> getCouponItem(@Field("couponId") String couponId);

        @GET("home/getIndexData")
        Call<HttpResult<IndexDto>> getIndexData();

        @GET("home/goodsDetail")
        Call<HttpResult<GoodsDetailsDto>> goodsDetail(@QueryMap Map<String, Object> params);

        /**
         * type is a String here, unlike the Integer type keys of other calls.
         */
        @GET("home/hotKey")
        Call<HttpResult<List<String>>> hotKey(@Query("type") String type);

        /**
         * Pages here use the key "page", like refundList and orderList.
         */
        @GET("home/listCoupon")
        Call<HttpResult<List<CouponListDto>>> listCoupon(@Query("page") Integer page);

        @GET("home/storeDetail")
        Call<HttpResult<StoreInfo>> storeDetail(@Query("storeId") Long storeId);

        /** goods: goods recommended under a goods' details. */
        @GET("home/recommendGoods")
        Call<HttpResult<List<RecommendProducts>>> recommendGoods(@Query("goodsId") String goodsId);
    }

    /** Orders. */
    public interface OrderApi {
        /**
         * cancelOrder, deleteOrder, finish and orderRemind share this shape: a POST form with only
         * orderId and an EmptyDto result.
         */
        @FormUrlEncoded
        @POST("order/cancelOrder")
        Call<HttpResult<EmptyDto>> cancelOrder(@Field("orderId") String orderId);

        /**
         * This returns a list of JdShippingDto, whereas checkLogistics returns one ShippingDto and
         * also takes the shipping and express codes.
         */
        @GET("order/checkJdLogistics")
        Call<HttpResult<List<JdShippingDto>>> checkJdLogistics(@Query("orderId") String orderId);

        /**
         * The three values go in the query, and any null one is left out of the URL.
         */
        @GET("order/checkLogistics")
        Call<HttpResult<ShippingDto>> checkLogistics(@Query("orderId") String orderId, @Query("shippingCode") String shippingCode,
                                                     @Query("expressCode") String expressCode);

        @FormUrlEncoded
        @POST("order/deleteOrder")
        Call<HttpResult<EmptyDto>> deleteOrder(@Field("orderId") String orderId);

        @GET("order/detail")
        Call<HttpResult<OrderDetailsDto>> detail(@Query("orderId") String orderId);

        @FormUrlEncoded
        @POST("order/finish")
        Call<HttpResult<EmptyDto>> finish(@Field("orderId") String orderId);

        @FormUrlEncoded
        @POST("order/orderRemind")
        Call<HttpResult<EmptyDto>> orderRemind(@Field("orderId") String orderId);

        /**
         * paySn goes in the query here, and the same value is the first form field of pay.
         */
        @GET("order/toPayment")
        Call<HttpResult<SubmitOrderDto>> toPayment(@Query("paySn") String paySn);

        // The order list, payment, evaluations and invoices (MyOrderFragment, PaymentOrderActivity, …).

        /** A page of the user's orders in one state (null: all). */
        @GET("order/orderList")
        Call<HttpResult<List<OrderListDto>>> orderList(@Query("state") Integer state, @Query("page") Integer page);

        /** paymentCode is one of BasePayActivity's TYPE_* plugins. */
        @FormUrlEncoded
        @POST("order/pay")
        Call<HttpResult<PayDto>> pay(@Field("paySn") String paySn, @Field("paymentCode") String paymentCode);

        /**
         * scores is boxed, so a null value leaves it out of the form. images is a single string.
         */
        @FormUrlEncoded
        @POST("order/evaluate")
        Call<HttpResult<EmptyDto>> evaluate(@Field("orderId") String orderId, @Field("scores") Integer scores,
                                            @Field("content") String content, @Field("images") String images);

        /**
         * Both ids are query values, and each null one is dropped.
         */
        @GET("order/evaluationList")
        Call<HttpResult<List<EvaluationDto>>> evaluationList(@Query("evaluateId") String evaluateId, @Query("orderId") String orderId);

        @GET("order/invoiceList")
        Call<HttpResult<List<InvoiceDto>>> invoiceList(@Query("orderId") String orderId);
    }

    /** Cart, its counters and invoices. */
    public interface ShopCartApi {
        /**
         * goodsNum is a Long here but an Integer in update. Each null id is left out of the form,
         * so a plain add can pass null for every activity and group id.
         */
        @FormUrlEncoded
        @POST("cart/add")
        Call<HttpResult<EmptyDto>> add(@Field("goodsId") String goodsId, @Field("sku") String sku, @Field("activityId") String activityId,
                                       @Field("activityGoodsId") String activityGoodsId, @Field("activitySkuId") String activitySkuId,
                                       @Field("groupOrderId") String groupOrderId, @Field("goodsNum") Long goodsNum,
                                       @Field("groupType") Integer groupType);

        /**
         * This lives in the cart service but returns PersonCenterDto.
         */
        @GET("cart/count")
        Call<HttpResult<PersonCenterDto>> count();

        /**
         * The path and keys use the spellings saveInvoce and invoceType, and those exact strings
         * are what is sent. The payload is a Long.
         */
        @FormUrlEncoded
        @POST("cart/saveInvoce")
        Call<HttpResult<Long>> saveInvoce(@Field("invoceType") Integer invoceType, @Field("name") String name, @Field("sn") String sn,
                                          @Field("bank") String bank, @Field("bankNo") String bankNo, @Field("address") String address,
                                          @Field("phone") String phone, @Field("email") String email, @Field("mark") String mark,
                                          @Field("orderId") String orderId);

        /**
         * update sends activitySpecId where add sends activitySkuId; the keys are not
         * interchangeable.
         */
        @FormUrlEncoded
        @POST("cart/update")
        Call<HttpResult<EmptyDto>> update(@Field("cartId") String cartId, @Field("goodsNum") Integer goodsNum, @Field("sku") String sku,
                                          @Field("activityId") String activityId, @Field("activityGoodsId") String activityGoodsId,
                                          @Field("activitySpecId") String activitySpecId);

        // The cart list, settlement and placing orders (ShopCartFragment, OrderSettlementActivity).

        @GET("cart/cartList")
        Call<HttpResult<List<StoreCartListBean>>> cartList();

        /**
         * cartIds is one string, so several ids must already be joined by the caller.
         */
        @FormUrlEncoded
        @POST("cart/delete")
        Call<HttpResult<EmptyDto>> delete(@Field("cartIds") String cartIds);

        /**
         * This takes the same single cartIds string as delete.
         */
        @FormUrlEncoded
        @POST("cart/moveToCollect")
        Call<HttpResult<EmptyDto>> moveToCollect(@Field("cartIds") String cartIds);

        /** cartIds, or goodsId/sku/num (+ activity ids) bought at once; groupType, addressId, couponId. */
        @FormUrlEncoded
        @POST("cart/settlement")
        Call<HttpResult<SettlementDto>> settlement(@FieldMap Map<String, Object> params);

        /** cartIds, addressId, groupType, orderMessage, couponId, invoiceId. */
        @FormUrlEncoded
        @POST("cart/submit")
        Call<HttpResult<SubmitOrderDto>> submit(@FieldMap Map<String, Object> params);
    }

    /** The user's account, profile, favourites, addresses, coupons, uploads. */
    public interface UserApi {
        @GET("user/addressList")
        Call<HttpResult<AddressListDto>> addressList();

        @GET("user/bindStatus")
        Call<HttpResult<ThreeBindDto>> bindStatus();

        /**
         * There are seven form fields, and any null one is omitted from the form.
         */
        @FormUrlEncoded
        @POST("user/bindUser")
        Call<HttpResult<EmptyDto>> bindUser(@Field("type") Integer type, @Field("mobile") String mobile, @Field("code") String code,
                                            @Field("password") String password, @Field("oid") String oid,
                                            @Field("wechatUid") String wechatUid, @Field("accessToken") String accessToken);

        /**
         * Pages use the key "pageNumber", and type is boxed so it may be null.
         */
        @GET("user/collect")
        Call<HttpResult<List<MyCollectionDto>>> collect(@Query("type") Integer type, @Query("pageNumber") Integer pageNumber);

        @FormUrlEncoded
        @POST("user/collectRemove")
        Call<HttpResult<EmptyDto>> collectRemove(@Field("ids") String ids);

        @POST("user/createHxId")
        Call<HttpResult<String>> createHxId();

        @GET("user/goodsBrowse")
        Call<HttpResult<List<FootListBean>>> goodsBrowse(@Query("pageNumber") Integer pageNumber);

        @GET("user/messageCentre")
        Call<HttpResult<MessageCenterDto>> messageCentre();

        @GET("user/myCouponList")
        Call<HttpResult<MyCouponDto>> myCouponList(@QueryMap Map<String, Object> params);

        @GET("user/profile")
        Call<HttpResult<ProfileDto>> profile();

        @FormUrlEncoded
        @POST("user/unBindUser")
        Call<HttpResult<EmptyDto>> unBindUser(@Field("type") Integer type);

        /**
         * Unlike updateProfile, this returns a LoginDto rather than EmptyDto.
         */
        @FormUrlEncoded
        @POST("user/updatePassword")
        Call<HttpResult<LoginDto>> updatePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

        @FormUrlEncoded
        @POST("user/updateProfile")
        Call<HttpResult<EmptyDto>> updateProfile(@Field("nickName") String nickName, @Field("truename") String truename,
                                                 @Field("sex") Integer sex, @Field("birthday") String birthday,
                                                 @Field("sign") String sign, @Field("avatar") String avatar);

        @Multipart
        @POST("user/uploadFile")
        Call<HttpResult<FileDto>> uploadFile(@Part MultipartBody.Part file);

        /**
         * Only the old password is sent, as one form field.
         */
        @FormUrlEncoded
        @POST("user/validMemberPassword")
        Call<HttpResult<EmptyDto>> validMemberPassword(@Field("oldPassword") String oldPassword);

        // Screens the first commit lacks: message list, address editor, footprint delete, payment password.
        @GET("user/messageList")
        Call<HttpResult<List<MessageDto>>> messageList(@Query("type") Integer type, @Query("pageNumber") Integer pageNumber);

        /**
         * The key "isDefaul" is sent exactly as spelled. A null addressId is omitted from the
         * form.
         */
        @FormUrlEncoded
        @POST("user/saveAddress")
        Call<HttpResult<EmptyDto>> saveAddress(@Field("addressId") String addressId, @Field("name") String name,
                                               @Field("mobPhone") String mobPhone, @Field("areaInfo") String areaInfo,
                                               @Field("address") String address, @Field("isDefaul") Integer isDefaul);

        /**
         * ids is a single string, as in collectRemove.
         */
        @FormUrlEncoded
        @POST("user/deleteBrowse")
        Call<HttpResult<EmptyDto>> deleteBrowse(@Field("ids") String ids);

        /**
         * Both the account password and the new payment password go in one form.
         */
        @FormUrlEncoded
        @POST("user/setPayPassword")
        Call<HttpResult<EmptyDto>> setPayPassword(@Field("password") String password, @Field("payPassword") String payPassword);
    }
}

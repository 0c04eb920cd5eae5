/*
 * Declares every HTTP endpoint the app calls as a Retrofit method, each returning an unsent Call
 * whose reply Gson decodes into the stated response type. Most methods POST a caller-built
 * RequestBody as is, so its content type and fields are entirely the caller's choice. A few use
 * query parameters, form fields, a multipart part or path segments instead. Relative paths resolve
 * against the base URL set in HttpMgr, paths starting with a slash resolve against the host root,
 * and full URLs bypass the base URL. Nothing is sent until the caller enqueues or executes the
 * Call.
 */
package com.talrinex.data.http;

import com.talrinex.data.http.response.AddressListResp;
import com.talrinex.data.http.response.BannerResp;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.BooleanResp;
import com.talrinex.data.http.response.CLFlowerResp;
import com.talrinex.data.http.response.CancelReasonResp;
import com.talrinex.data.http.response.CircleResp;
import com.talrinex.data.http.response.ClassifyChildResp;
import com.talrinex.data.http.response.ClassifyParentResp;
import com.talrinex.data.http.response.CollectListResp;
import com.talrinex.data.http.response.CommentListResp;
import com.talrinex.data.http.response.ComplainListResp;
import com.talrinex.data.http.response.ConfigResp;
import com.talrinex.data.http.response.ConsumeTotalResp;
import com.talrinex.data.http.response.CouponListResp;
import com.talrinex.data.http.response.CustomTotalResp;
import com.talrinex.data.http.response.FinalcialListResp;
import com.talrinex.data.http.response.HomeClassRoomResp;
import com.talrinex.data.http.response.HomeListDetailResp;
import com.talrinex.data.http.response.HomeListResp;
import com.talrinex.data.http.response.HomeProductListResp;
import com.talrinex.data.http.response.HomeRecommendListResp;
import com.talrinex.data.http.response.HotSearchExamResp;
import com.talrinex.data.http.response.HotSearchResp;
import com.talrinex.data.http.response.ImgCodeResp;
import com.talrinex.data.http.response.IntResp;
import com.talrinex.data.http.response.IntroducResp;
import com.talrinex.data.http.response.KefuResp;
import com.talrinex.data.http.response.LoginResp;
import com.talrinex.data.http.response.MonthNumResp;
import com.talrinex.data.http.response.MsgResp;
import com.talrinex.data.http.response.MyAccountResp;
import com.talrinex.data.http.response.MyClbInfoResp;
import com.talrinex.data.http.response.NewOrderMsgResp;
import com.talrinex.data.http.response.OrderDetailResp;
import com.talrinex.data.http.response.OrderListResp;
import com.talrinex.data.http.response.OrderTimeLineResp;
import com.talrinex.data.http.response.PeisongResp;
import com.talrinex.data.http.response.ProductDetailResp;
import com.talrinex.data.http.response.ProductListResp;
import com.talrinex.data.http.response.ProvinceListResp;
import com.talrinex.data.http.response.SaveOrderResp;
import com.talrinex.data.http.response.SearchListResp;
import com.talrinex.data.http.response.SearchResultResp;
import com.talrinex.data.http.response.SelectCouponResp;
import com.talrinex.data.http.response.SelectModelResp;
import com.talrinex.data.http.response.SendTimeListResp;
import com.talrinex.data.http.response.ShoppingPageResp;
import com.talrinex.data.http.response.SmsVerifyResp;
import com.talrinex.data.http.response.StringResp;
import com.talrinex.data.http.response.TabTitleResp;
import com.talrinex.data.http.response.TiXianResultResp;
import com.talrinex.data.http.response.UploadResp;
import com.talrinex.data.http.response.VersionResp;
import com.talrinex.data.http.response.VipListResp;
import com.talrinex.data.http.response.WaitCouponListResp;
import com.talrinex.data.http.response.WaterListResp;
import com.talrinex.data.http.response.WxPayResp;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations. Each method needs exactly
 * one HTTP method annotation, and every path placeholder must match a Path parameter, or calling
 * that method throws. Form fields are allowed only under FormUrlEncoded, and parts only under
 * Multipart, so moving a parameter between styles also means changing the method annotation.
 */
public interface Api {

    //app启动页广告页
    @POST("api/v3/data/get/list/wl/app/ShopAdvert/api.json")
    Call<BannerResp> banner(@Body RequestBody requestBody);

    //注册获取短信验证码
    @GET("applogininfo/sendmessage/")
    Call<StringResp> sendMessage(@Query("phonenumber") String phoneNumber);

    //刷新用户信息
    @POST("tzs/api/v1/memberinfo")
    Call<LoginResp> refreshUserInfo();

    //获取用户信息
    @POST("api/v3/meta/execute/inputaction/getCustomerInfo")
    Call<LoginResp> getUserInfo(@Body RequestBody requestBody);

    //*修改商户或用户手机号
    @POST("/api/v3/auth/customer/updateMobile.json")
    Call<BaseResp> updateMobile(@Body RequestBody requestBody);

    //*获取客服电话
    @POST("api/v3/data/get/list/app/CodeLibrary/apiServicePhone.json")
    Call<KefuResp> kefu(@Body RequestBody requestBody);

    //*修改支付密码 （忘记支付密码）
    @POST("api/v3/auth/validate/regist/changePwd/smsVerificationCode.json")
    Call<BaseResp> changePayPwd(@Body RequestBody requestBody);

    //热门搜索
    @GET("teachinginfo/viewhotcourseinfo")
    Call<HotSearchResp> hotSearch();
    //热门考试
    @GET("examinfo/hotexaminfos")
    Call<HotSearchExamResp> hotSearchExaminfos();
    //------------------------------------------------------------------------首页模块-----*

    //顶部分类
    @POST("api/v3/data/get/list/wl/app/ProductType/api.json")
    Call<ClassifyParentResp> classifyParent(@Body RequestBody requestBody);

    //子分类
    @POST("api/v3/data/get/list/wl/app/ProductChannel/api.json")
    Call<ClassifyChildResp> classifyChild(@Body RequestBody requestBody);

    //根据地理位置获取附近商家
    @POST("api/v3/meta/execute/inputaction/wl/clientGetSellerNearby")
    Call<HomeListResp> clientGetSellerNearby(@Body RequestBody requestBody);

    //根据综合评分获取推荐商家
    @POST("api/v3/meta/execute/inputaction/wl/clientGetSellerTopByScore")
    Call<HomeListResp> homeList(@Body RequestBody requestBody);

    //首页推荐商家和商品
    @POST("api/v3/meta/execute/inputaction/wl/clientSelectModel")
    Call<SelectModelResp> selectModel(@Body RequestBody requestBody);

    //首页商品列表
    @POST("api/v3/data/query/wl/ProductManage/api.json")
    Call<HomeProductListResp> clProductManage(@Body RequestBody requestBody);

    //购物车
    @POST("api/v3/data/get/list/app/OrderInnerTemp/api.json")
    Call<ShoppingPageResp> shoppingList(@Body RequestBody requestBody);

    //加入购物车
    @POST("api/v3/meta/execute/inputaction/clientInnerTempAdd")
    Call<BaseResp> addShop(@Body RequestBody requestBody);

    ///删除购物车商品
    @POST("api/v3/meta/execute/inputaction/clientInnerTempUpdate")
    Call<BaseResp> updateOrDeleteProduct(@Body RequestBody requestBody);

    ///设置购物车商品数量
    @POST("api/v3/meta/execute/inputaction/clientInnerTempUpdateMore")
    Call<BaseResp> updateProductNum(@Body RequestBody requestBody);

    //收藏
    @POST("api/v3/meta/execute/inputaction/productFavorite")
    Call<BooleanResp> collect(@Body RequestBody requestBody);

    //收藏列表
    @POST("api/v3/meta/execute/inputaction/getProductFavorites")
    Call<CollectListResp> collectList(@Body RequestBody requestBody);
//----------------------------------------------------------------------------------商品页模块-----*

    //商品页轮播图、商品综述
    @POST("api/v3/data/get/list/wl/app/ProductManage/api.json")
    Call<ProductDetailResp> productDetail(@Body RequestBody requestBody);

    //商品浏览次数
    @POST("api/v3/meta/execute/inputaction/accProductViewCnt")
    Call<BaseResp> addProductReadCount(@Body RequestBody requestBody);

    //获取商品评论列表--客屏
    @POST("api/v3/data/get/list/wl/app/OrderItem/{path}.json")
    Call<CommentListResp> commentList(@Body RequestBody requestBody, @Path(value = "path", encoded = true) String path);
    //产品的上架和下架
    @POST("api/v3/meta/execute/inputaction/cancelOrderCl")
    Call<BaseResp> xiajia(@Body RequestBody requestBody);

    //取消订单
    @POST("api/v3/meta/execute/inputaction/{path}")
    Call<BaseResp> cancelOrder(@Path(value = "path", encoded = true) String path, @Body RequestBody requestBody);

    //第一次登入默认信息
    @POST("api/v3/meta/execute/inputaction/customerCheckIn")
    Call<BaseResp> customerCheckIn(@Body RequestBody requestBody);

    //成为商户
    @POST("api/v3/meta/execute/inputaction/clientCreateClbOrder")
    Call<BaseResp> clientCreateClbOrder(@Body RequestBody requestBody);

    //获取团队信息
    @POST("api/v3/meta/execute/inputaction/getMyClb")
    Call<MyClbInfoResp> getMyClb(@Body RequestBody requestBody);

    //首页推荐商品
    @POST("api/v3/meta/execute/inputaction/wl/getProductForHome")
    Call<HomeRecommendListResp> clGetProductForHome(@Body RequestBody requestBody);

    //获取待使用的红包列表
    @POST("api/v3/meta/execute/inputaction/wl/waitGetCoupon")
    Call<WaitCouponListResp> waitGetCoupon(@Body RequestBody requestBody);

    //待使用的优惠券
    @POST("api/v3/data/get/list/app/CouponManage/apiWaitUse.json")
    Call<CouponListResp> apiWaitUse(@Body RequestBody requestBody);

    //绑定红包
    @POST("api/v3/meta/execute/inputaction/bindingCoupon")
    Call<BaseResp> bindingCoupon(@Body RequestBody requestBody);

    //用于逛店铺
    @GET("api/v3/report/getdata/sellerSalesNumByMonth")
    Call<MonthNumResp> sellerSalesNumByMonth(@Query("id") String id);

    /**
     * This form-encoded POST puts bDate and eDate into the body as key=value fields. Retrofit
     * drops a field whose value is null instead of sending it empty. Unlike its neighbours it
     * takes no RequestBody, so callers pass plain strings in whatever date format the server
     * expects, and Retrofit URL-encodes them.
     */
    @FormUrlEncoded
    @POST("api/v3/report/getdata/clientConsumeTotal")
    Call<ConsumeTotalResp> clientConsumeTotal(@Field("bDate") String bDate, @Field("eDate") String eDate);

    //工单包，折扣规则
    @POST("api/v3/meta/execute/inputaction/clientCountDiscount")
    Call<SelectCouponResp> clientCountDiscount(@Body RequestBody requestBody);

    //获取首页右侧历史记录
    @POST("api/v3/data/get/list/wl/app/SellerCustomer/apiSeller.json")
    Call<HomeListDetailResp> homeListDetail(@Body RequestBody requestBody);

    //获取我的账户信息
    @POST("api/v3/meta/execute/inputaction/getMyAccount")
    Call<MyAccountResp> getMyAccount(@Body RequestBody requestBody);

    //获取提现记录
    @POST("api/v3/data/get/list/app/OrderManage/apiClientOrderList.json")
    Call<FinalcialListResp> financialList(@Body RequestBody requestBody);

    //会员商品列表
    @POST("api/v3/data/get/list/wl/app/ProductMember/api.json")
    Call<VipListResp> productMember(@Body RequestBody requestBody);

    //购买会员卡
    @POST("api/v3/meta/execute/inputaction/clientCreateMemberOrder")
    Call<SaveOrderResp> buyVipCard(@Body RequestBody requestBody);

    //商品分类列表
    @POST("api/v3/data/query/wl/CodeLibrary/apiGetSalesAttr.json")
    Call<TabTitleResp> apiGetSalesAttr(@Body RequestBody requestBody);

    /**
     * Because encoded is false, the id is URL-encoded into the path, so a value containing a slash
     * becomes one escaped segment rather than extra path levels. A null id makes Retrofit throw
     * before any request is sent. The reply shares HomeClassRoomResp with homeData, so both
     * endpoints must return the same JSON layout.
     */
    @GET("userinfo/finduserinfoofcourseinfo/{id}")
    Call<HomeClassRoomResp> userCourse(@Path("id") String id);

    /**
     * This GET sends appId as a query parameter. A null appId leaves the parameter off the URL
     * entirely rather than sending an empty value.
     */
    @GET("api/app/update")
    Call<VersionResp> version(@Query("appId") String appId);

    /**
     * The absolute URL in the annotation replaces the base URL from HttpMgr, so this call goes to
     * a different host. It still passes through the same OkHttp client, interceptors and timeouts.
     * ctid and page are int fields written as decimal text in the form body; for example, ctid 3
     * and page 1 become ctid=3&page=1.
     */
    @FormUrlEncoded
    @POST("http://source.example/index/inteface/play")
    Call<HomeClassRoomResp> homeData(@Field("ctid") int ctid, @Field("page") int page);

    //评论提交
    @POST("commontinfo/addcommont")
    Call<IntResp> commitComment(@Body RequestBody requestBody);

    //选择优惠券
    @POST("api/v3/meta/execute/inputaction/clientSelectCoupon")
    Call<CouponListResp> clientSelectCoupon(@Body RequestBody requestBody);

    //服务时间段
    @POST("api/v3/meta/execute/inputaction/clientSelectSendTime")
    Call<SendTimeListResp> sendTime(@Body RequestBody requestBody);

    //搜索分类--客显
    @GET("teachinginfo/seachcourseinfo2")
    Call<SearchResultResp> searchResultList(@Query("coursename") String courseName, @Query("pageNum") int pageNum);

    //商品搜索列表
    @POST("{path}")
    Call<SearchListResp> search(@Path(value = "path", encoded = true) String path, @Body RequestBody requestBody);

    //订单预生成--客显
    @POST("api/v3/meta/execute/inputaction/clientOrderAmount")
    Call<PeisongResp> clientOrderAmount(@Body RequestBody requestBody);

    //省份
    @POST("api/v3/data/get/district/")
    Call<ProvinceListResp> province(@Body RequestBody requestBody);

    //获取收货地址
    @POST("api/v3/data/get/list/app/AddressManage/api.json")
    Call<AddressListResp> addressList(@Body RequestBody requestBody);

    //删除收货地址
    @POST("api/v3/meta/execute/inputaction/clientDelMemberAddress")
    Call<BaseResp> delMemberAddress(@Body RequestBody requestBody);

    //获取默认地址
    @POST("api/v3/data/get/list/app/AddressManage/apiDefault.json")
    Call<AddressListResp> defaultAddress(@Body RequestBody requestBody);

    //添加收货地址
    @POST("api/v3/meta/execute/inputaction/saveClientAddress")
    Call<StringResp> saveMemberAddress(@Body RequestBody requestBody);

    //创建多个订单
    @POST("api/v3/meta/execute/inputaction/clientCreateOrderMore")
    Call<SaveOrderResp> saveOrder(@Body RequestBody requestBody);

    //订单列表
    @POST("api/v3/meta/execute/inputaction/getMyOrderList")
    Call<OrderListResp> orderList(@Body RequestBody requestBody);

    //订单详情
    @POST("api/v3/meta/execute/inputaction/getOrderInfo")
    Call<OrderDetailResp> orderDetail(@Body RequestBody requestBody);

    //线路
    @POST("api/v3/data/query/OrderItem/clhApi.json")
    Call<CLFlowerResp> clFlower(@Body RequestBody requestBody);

    //产品搜索
    @POST("api/v3/data/get/list/wl/app/ProductManage/apiClient.json")
    Call<ProductListResp> productList(@Body RequestBody requestBody);

    //----------------------------------------------------------------------------用户模块-----*

    //*注册
    @POST("api/v3/auth/validate/regist/registCustomer/smsVerificationCode.json")
    Call<BaseResp> register(@Body RequestBody requestBody);

    //*获取短信验证码（分注册与重置密码
    @POST("api/v3/auth/send/{type}/smsVerificationCode.json")
    Call<StringResp> requestCode(@Path("type") String type, @Body RequestBody requestBody);

    //*获取图形验证码
    @POST("api/captcha")
    Call<ImgCodeResp> requestImgCode(@Body RequestBody requestBody);

    //*校验短信验证码
    @GET("applogininfo/messagelogin?")
    Call<LoginResp> loginSms(@Query("phonenumber") String phoneNumber);

    /**
     * Posts the login body and decodes the reply into LoginResp. That is the same type returned by
     * loginSms, loginSocial, getUserInfo and refreshUserInfo, so all of these replies must share
     * one JSON layout.
     */
    @POST("api/v3/auth/customer/login.json")
    Call<LoginResp> loginPhone(@Body RequestBody requestBody);

    //社交登录
    @POST("applogininfo/login")
    Call<LoginResp> loginSocial(@QueryMap Map<String, Object> params);

    //*解绑手机号短信校验
    @POST("api/v3/auth/validate/unbindmobile/smsVerificationCode.json")
    Call<SmsVerifyResp> smsVerificationCode(@Body RequestBody requestBody);

    //*实名认证
    @POST("api/v3/auth/validate/regist/certification/smsVerificationCode.json")
    Call<BaseResp> certification(@Body RequestBody requestBody);

    //*保存银行卡信息
    @POST("api/v3/auth/validate/regist/saveBankInfo/smsVerificationCode.json")
    Call<BaseResp> saveBankInfo(@Body RequestBody requestBody);

    //*校验支付密码
    @POST("api/v3/meta/execute/inputaction/checkPwd")
    Call<BaseResp> checkPwd(@Body RequestBody requestBody);

    //*忘记登陆密码 (需要验证消息验证码）
    @POST("api/v3/auth/validate/regist/changePwd/smsVerificationCode.json")
    Call<BaseResp> forgetPwd(@Body RequestBody requestBody);

    //----------------------------------------------------------------------------------------------*

    //*充值
    //获取充值相关配置
    @POST("/api/v3/meta/execute/inputaction/getCommonoptionValue")
    Call<ConfigResp> getCommonoptionValue(@Body RequestBody requestBody);

    //*提交充值请求
    @POST("api/v3/meta/execute/inputaction/clientCreateTopUpOrder")
    Call<SaveOrderResp> clientCreateTopUpOrder(@Body RequestBody requestBody);

    //*调起支付宝支付
    @POST("http://pay.example:8081/alipay/pay")
    Call<StringResp> aliPay(@Body RequestBody requestBody);

    //*调起微信支付
    @POST("wechat/app/v1/pay/unifiedorder")
    Call<WxPayResp> unifiedOrder(@Body RequestBody requestBody);

    //*微信支付
    @POST("http://pay.example:8081/wxpay/pay")
    Call<WxPayResp> pay(@Body RequestBody requestBody);

    //*获取客户统计信息
    @POST("api/v3/meta/execute/inputaction/getCustomerTotal")
    Call<CustomTotalResp> getCustomerTotal(@Body RequestBody requestBody);

    //----------------------------------------------------------------------------------------------*

    //*提现
    //获取我的团队链接
    @POST("api/v3/meta/execute/inputaction/getMyIntroduc")
    Call<IntroducResp> getMyIntroduc(@Body RequestBody requestBody);

    //*提交提现请求
    @POST("api/v3/meta/execute/inputaction/clientCreateCashOrder")
    Call<TiXianResultResp> clientCreateCashOrder(@Body RequestBody requestBody);

    //----------------------------------------------------------------------------------------------*

    //图片上传
    @Multipart
    @POST("api/v3/file/upload.json")
    Call<UploadResp> uploadImage(@Part MultipartBody.Part part);

    //----------------------------------------------------------------------------------------------
    //订单

    @POST("api/v3/data/get/list/wl/app/ProductManage/appList.json")
    Call<WaterListResp> waterList(@Body RequestBody requestBody);

    /**
     * The caller supplies the whole relative path. Because encoded is true, it is inserted without
     * escaping, so slashes and any query string in it pass through unchanged. search uses the same
     * template but decodes the reply as SearchListResp, so the method chosen, not the URL, fixes
     * the response type. A path starting with a slash resolves against the host root instead of
     * the base URL path.
     */
    @POST("{path}")
    Call<ProductListResp> classifyProductList(@Path(value = "path", encoded = true) String path, @Body RequestBody requestBody);

    /**
     * Decodes into CancelReasonResp. complain below reuses that type for its code list and differs
     * only in the CodeLibrary path it posts to.
     */
    @POST("api/v3/data/get/list/app/CodeLibrary/apiClientCancel.json")
    Call<CancelReasonResp> cancelOrderReason(@Body RequestBody requestBody);

    /**
     * Decodes complaint options into the same CancelReasonResp shape as cancelOrderReason, so both
     * server replies must keep one JSON layout for the shared model.
     */
    @POST("api/v3/data/get/list/app/CodeLibrary/apiClientComplain.json")
    Call<CancelReasonResp> complain(@Body RequestBody requestBody);

    /**
     * Lists complaints already filed. Any filters or paging exist only as whatever the caller
     * encodes into the RequestBody; nothing here adds them.
     */
    @POST("api/v3/data/get/list/app/ClientComplain/api.json")
    Call<ComplainListResp> complainList(@Body RequestBody requestBody);

    /**
     * Withdraws a complaint. Only the code and message in BaseResp come back, so seeing the
     * updated list takes another complainList call.
     */
    @POST("api/v3/meta/execute/inputaction/clientCancelComplain")
    Call<BaseResp> cancelComplain(@Body RequestBody requestBody);

    /**
     * Reads order tracking entries into OrderTimeLineResp. noticeApi queries the same OrderTrack
     * name through the query route, and readNum posts to the saveOrderTrack action.
     */
    @POST("api/v3/data/get/list/app/OrderTrack/api.json")
    Call<OrderTimeLineResp> orderTimeLine(@Body RequestBody requestBody);

    /**
     * Sits under the wl action prefix, like several home-page calls. The reply is decoded as
     * NewOrderMsgResp.
     */
    @POST("api/v3/meta/execute/inputaction/wl/getNewOrder")
    Call<NewOrderMsgResp> getNewOrder(@Body RequestBody requestBody);

    /**
     * noticeSystemApi and noticeApi both decode into MsgResp but read different sources,
     * NoticeManage and OrderTrack. The one message model therefore has to fit both replies.
     */
    @POST("api/v3/data/query/wl/NoticeManage/api.json")
    Call<MsgResp> noticeSystemApi(@Body RequestBody requestBody);

    /**
     * Uses the data query route rather than get/list, as clFlower does for OrderItem. The result
     * has the same MsgResp shape as noticeSystemApi.
     */
    @POST("api/v3/data/query/OrderTrack/noticeApi.json")
    Call<MsgResp> noticeApi(@Body RequestBody requestBody);

    /**
     * The reply is decoded as CircleResp. The body passes through unchanged, so any paging or
     * filter fields are up to the caller.
     */
    @POST("api/v3/meta/execute/inputaction/wl/getSalesClbList")
    Call<CircleResp> getSalesClbList(@Body RequestBody requestBody);

    /**
     * Submits an appraisal. commitComment above posts to a different endpoint and returns IntResp,
     * so the two are not interchangeable.
     */
    @POST("api/v3/meta/execute/inputaction/saveAppraiseByClient")
    Call<BaseResp> saveComment(@Body RequestBody requestBody);

    /**
     * Posts a new complaint. Only a code and message come back in BaseResp, so the saved record is
     * read later through complainList.
     */
    @POST("api/v3/meta/execute/inputaction/saveClientComplain")
    Call<BaseResp> saveClientComplain(@Body RequestBody requestBody);

    /**
     * Posts to the saveOrderTrack action. Only BaseResp is returned, so a caller learns success or
     * failure but gets no updated count back.
     */
    @POST("api/v3/meta/execute/inputaction/saveOrderTrack")
    Call<BaseResp> readNum(@Body RequestBody requestBody);

}

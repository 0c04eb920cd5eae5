/*
 * Declares the app's data requests as void methods that hand each result to a callback from
 * DataSourceCallbacks instead of returning it, so callers can act on the data only inside that
 * callback. Input comes in several shapes: plain ids and page numbers, a Map<String,String> or
 * Map<String,Object> of named parameters, or a JSON string the caller has already built.
 * CommonRepository implements this interface by forwarding each call to another CommonDataSource.
 * Adding or changing a method here means updating CommonRepository and every other implementing
 * class together.
 */
package com.talrinex.data.common;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;

/**
 * Implementers must supply every method. Several requests share a callback type, so the callback
 * type alone does not tell which request produced a result.
 */
public interface CommonDataSource {

    /**
     * Takes no input and reports through HomeBanneraCallback. The int overload below reports
     * through HomeClassroomCallback instead, and the argument list decides which one is called.
     */
    void homeData(DataSourceCallbacks.HomeBanneraCallback callback);

    void homeSubjectsData(String subjectId, DataSourceCallbacks.HomeSubjectsCallback callback);

    void homeClassRoomData(String categoryId,String subjectId, DataSourceCallbacks.HomeClassroomCallback callback);

    /**
     * page is a plain int passed beside the subject id and type strings. Nothing in the signature
     * bounds it, so the implementation decides what range is valid.
     */
    void quetionListData(String subjectId,String type,int page, DataSourceCallbacks.QuestionListCallback callback);

    void CourseDetail(String id, DataSourceCallbacks.CourseDetailCallback callback);

    /**
     * The result arrives as a single string through StringCallback, the same callback type used by
     * saveMemberAddress, sellerSalesNumByMonth and bindingCoupon.
     */
    void getVideoPath(String CourseId, DataSourceCallbacks.StringCallback callback);

    void startQuestionList(String subjectId, DataSourceCallbacks.StartQuestionListCallback callback);

    void hotSearchData(DataSourceCallbacks.HotSearchCallback callback);

    /**
     * Overload of homeData keyed by an int class id. HomeClassroomCallback is also the callback of
     * homeClassRoomData and userCourse, so one handler type serves all three.
     */
    void homeData(int classId,DataSourceCallbacks.HomeClassroomCallback callback);
    void searchResult(String key,int pageNo,DataSourceCallbacks.SearchResultCallback callback);

    /**
     * All four values travel as separate arguments rather than in a map, and the outcome comes
     * back as an int through IntCallback.
     */
    void commitComment(int courseId,String content,int star,int page,DataSourceCallbacks.IntCallback callback);

    void hotExam(DataSourceCallbacks.HotSearchExamCallback callback);
    void userCourse(String id,DataSourceCallbacks.HomeClassroomCallback callback);
    /**
     * Takes the ak string explicitly, while getUserInfo takes nothing; both report through
     * LoginDataCallback.
     */
    void refreshUserInfo(String ak, DataSourceCallbacks.LoginDataCallback callback);


    //首页
    void homeList(Map<String,String> map,DataSourceCallbacks.HomeListllback callback);
    /**
     * From here most requests take a Map<String,String> of named parameters. This interface does
     * not fix the key names, so caller and implementation must agree on them.
     */
    void homeListDetail(Map<String,String> map,DataSourceCallbacks.HomeListDetailCallback callback);
    void waterList(Map<String,String> map,DataSourceCallbacks.WaterListCallback callback);
    void addressList(Map<String,String> map,DataSourceCallbacks.AddressListCallback callback);
    void productDetail(Map<String,String> map,DataSourceCallbacks.ProductCallback callback);
    void province(Map<String,String> map,DataSourceCallbacks.ProvinceListCallback callback);
    /**
     * This takes an already-serialized JSON string instead of a parameter map, so the caller must
     * build the body. saveOrder, unifiedOrder and clientCountDiscount follow the same rule.
     */
    void saveMemberAddress(String json,DataSourceCallbacks.StringCallback callback);
    void saveOrder(String json,DataSourceCallbacks.saveOrderCallback callback);
    void unifiedOrder(String json,DataSourceCallbacks.WXPayCallback callback);
    /**
     * orderList switches to Map<String,Object>, so values need not be strings. addProductReadCount
     * and the requests from getHomeProduct onward use the same map type.
     */
    void orderList(Map<String,Object> map,DataSourceCallbacks.OrderListCallback callback);
    void addProductReadCount(Map<String,Object> map,DataSourceCallbacks.Callback callback);
    void sellerSalesNumByMonth(Map<String,String> map,DataSourceCallbacks.StringCallback callback);
    void productList(Map<String,String> map,DataSourceCallbacks.ProductListCallback callback);//搜索接口
    /**
     * The boolean sits between the map and the callback and is matched by position.
     * CommonRepository gives it a different parameter name but passes it straight through.
     */
    void commentList(Map<String,String> map,boolean isBuy,DataSourceCallbacks.CommentListCallback callback);//是否是购买订单进入
    void selectModel(Map<String,String> map,DataSourceCallbacks.SelectModelCallback callback);//首页分类
    void banner(Map<String,String> map,DataSourceCallbacks.BannerCallback callback);//轮播
    /**
     * Shares AddressListCallback with addressList, so both results can be handled by the same
     * code.
     */
    void defaultAddress(Map<String,String> map,DataSourceCallbacks.AddressListCallback callback);
    void sendTime(Map<String,String> map,DataSourceCallbacks.SendTimeCallback callback);

    /**
     * type travels as a separate String beside the map, not as a map entry.
     */
    void CouponManage(Map<String,String> map,String type,DataSourceCallbacks.CouponListCallback callback);
    void peisongPrice(Map<String,String> map,DataSourceCallbacks.peisongCallback callback);
    void collect(Map<String,String> map,DataSourceCallbacks.BooleanCallback callback);
    void collectList(Map<String,String> map,DataSourceCallbacks.CollectListCallback callback);
    void updateOrDeleteProduct(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void shoppingList(Map<String,String> map,DataSourceCallbacks.ShoppingListCallback callback);
    void classifyParent(Map<String,String> map,DataSourceCallbacks.ClassifyParentCallback callback);
    void classifyChild(Map<String,String> map,DataSourceCallbacks.ClassifyChildCallback callback);
    /**
     * Reports through ProductListCallback, the same type as productList.
     */
    void classifyProductList(Map<String,String> map,DataSourceCallbacks.ProductListCallback callback);
    void addShop(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void updateProductNum(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void saveComment(Map<String,String> map,DataSourceCallbacks.Callback callback);
    /**
     * type is an int passed alongside the map, not inside it.
     */
    void cancelReason(Map<String,String> map,int type,DataSourceCallbacks.CancelReasonCallback callback);
    void cancelOrder(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void commitComplain(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void cancelComplain(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void kefu(Map<String,String> map,DataSourceCallbacks.KefuCallback kefuCallback);
    void complainList(Map<String,String> map,DataSourceCallbacks.ComplainListCallback callback);
    void orderDetail(Map<String,String> map,DataSourceCallbacks.orderDetailCallback callback);
    void search(Map<String,String> map,DataSourceCallbacks.SearchCallback callback);
    void orderTimeLine(Map<String,String> map,DataSourceCallbacks.OrderTimeLineCallback callback);
    void FinancialList(Map<String,String> map,DataSourceCallbacks.FinancialListCallback callback);
    void consumeTotal(Map<String,String> map,DataSourceCallbacks.consumeTotalCallback callback);
    void forgetPwd(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void delMemberAddress(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void smsVerificationCode(Map<String,String> map,DataSourceCallbacks.smsVerificationCodeCallback callback);
    void updateMobile(Map<String,String> map,DataSourceCallbacks.Callback callback);
    void getCommonoptionValue(Map<String,String> map,DataSourceCallbacks.ConfigCallback callback);
    /**
     * Like vipList, clGetRecommend and getUserInfo, this request carries no parameters at all.
     */
    void version(DataSourceCallbacks.UpdateAkCallback callback);
    void waitUseCoupon(Map<String,String> map,DataSourceCallbacks.WaitCouponListCallback callback);
    void bindingCoupon(Map<String,String> map,DataSourceCallbacks.StringCallback callback);
    void customTotal(Map<String,String> map,DataSourceCallbacks.CustomTotalCallback callback);
    void vipList(DataSourceCallbacks.VipListCallback callback);
    /**
     * Takes a bare id and reports through saveOrderCallback, which saveOrder and
     * clientCreateTopUpOrder also use.
     */
    void buyVipCard(String id,DataSourceCallbacks.saveOrderCallback callback);
    void clientCountDiscount(String json,DataSourceCallbacks.SelectCouponResponseCallback callback);
    void getUserInfo(DataSourceCallbacks.LoginDataCallback loginDataCallback);
    void getHomeProduct(Map<String,Object> map, DataSourceCallbacks.HomeProductListCallback callback);
    void clGetRecommend(DataSourceCallbacks.RecommendCallback callback);
    void myAccountList(Map<String,Object> map, DataSourceCallbacks.MyAccountListCallback callback);
    void myIntroducList(Map<String,Object> map, DataSourceCallbacks.IntroducListCallback callback);
    void getSalesClbList(Map<String,Object> map, DataSourceCallbacks.CircleListCallback callback);
    void xiajia(Map<String,Object> map, DataSourceCallbacks.Callback callback);
    void clientCreateClbOrder(Map<String,Object> map, DataSourceCallbacks.Callback callback);
    void certification(Map<String,Object> map, DataSourceCallbacks.Callback callback);
    void checkPwd(Map<String,Object> map, DataSourceCallbacks.Callback callback);
    void saveBankInfo(Map<String,Object> map, DataSourceCallbacks.Callback callback);
    void clientCreateTopUpOrder(Map<String,Object> map, DataSourceCallbacks.saveOrderCallback callback);
    void apiGetSalesAttr(Map<String,Object> map, DataSourceCallbacks.ApiGetSalesAttrCallback callback);
    void msg(Map<String,Object> map, DataSourceCallbacks.MsgCallback callback);
    void newOrderMsg(Map<String,Object> map, DataSourceCallbacks.getNewOrderCallback callback);
    void getMyClbInfo(Map<String,Object> map, DataSourceCallbacks.getMyClbInfoCallback callback);
    void readNum(Map<String,Object> map, DataSourceCallbacks.Callback callback);
    void changePayPwd(Map<String,Object> map, DataSourceCallbacks.Callback callback);
    void customerCheckIn(Map<String,Object> map, DataSourceCallbacks.Callback callback);
    /**
     * Reports through TiXianCallback, which no other request in this interface uses.
     */
    void clientCreateCashOrder(Map<String,Object> map, DataSourceCallbacks.TiXianCallback callback);
    void clFlower(Map<String,Object> map, DataSourceCallbacks.CLFlowerCallback callback);
}

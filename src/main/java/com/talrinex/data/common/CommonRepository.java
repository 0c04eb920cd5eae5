/*
 * Wraps another CommonDataSource and passes each request to it with the same arguments and
 * callback, adding no caching, conversion or threading of its own. One instance is kept in a
 * static field and handed out by getInstance, so every caller shares that instance and the
 * delegate supplied on the first successful call. Results arrive only through the callbacks, so
 * each callback's timing and thread are whatever the wrapped source chooses. To add a request,
 * declare it in CommonDataSource and add a matching one-line forward here.
 */
package com.talrinex.data.common;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;
import java.util.Objects;

public class CommonRepository implements CommonDataSource {


    /**
     * Stays null until the first getInstance call whose argument passes the null check. Nothing in
     * this class clears it afterwards.
     */
    private static CommonRepository INSTANCE = null;

    /**
     * Final and set once in the constructor, so the delegate cannot change for the life of the
     * shared instance.
     */
    private final CommonDataSource mDataSource;

    // Prevent direct instantiation.
    private CommonRepository(CommonDataSource commonDataSource) {
        // requireNonNull throws NullPointerException on a null source, so no instance with a
        // missing delegate is created. The throw happens before INSTANCE is assigned, leaving it
        // null for the next attempt.
        mDataSource = Objects.requireNonNull(commonDataSource);
    }

    /**
     * The argument is used only when no instance exists yet. For example, getInstance(a) followed
     * by getInstance(b) returns the wrapper around a both times, and b is ignored.
     */
    public static CommonRepository getInstance(CommonDataSource commonDataSource) {
        // Creates the instance on the first request only; later calls skip this branch and return
        // the stored instance.
        if (INSTANCE == null) {
            INSTANCE = new CommonRepository(commonDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void homeData(DataSourceCallbacks.HomeBanneraCallback callback) {
        // Zero-argument homeData. Java picks between this and the int overload at compile time
        // from the argument list.
        mDataSource.homeData(callback);
    }

    @Override
    public void homeSubjectsData(String subjectId, DataSourceCallbacks.HomeSubjectsCallback callback) {
        mDataSource.homeSubjectsData(subjectId,callback);
    }

    @Override
    public void homeClassRoomData(String categoryId, String subjectId, DataSourceCallbacks.HomeClassroomCallback callback) {
        mDataSource.homeClassRoomData(categoryId,subjectId,callback);
    }

    @Override
    public void quetionListData(String subjectId,String type,int page, DataSourceCallbacks.QuestionListCallback callback) {
        // page is passed as given, and any paging bounds are left to the wrapped source.
        mDataSource.quetionListData(subjectId,type,page,callback);
    }

    @Override
    public void CourseDetail(String id, DataSourceCallbacks.CourseDetailCallback callback) {
        mDataSource.CourseDetail(id,callback);
    }

    @Override
    public void getVideoPath(String CourseId, DataSourceCallbacks.StringCallback callback) {
        mDataSource.getVideoPath(CourseId,callback);
    }

    @Override
    public void startQuestionList(String subjectId, DataSourceCallbacks.StartQuestionListCallback callback) {
        mDataSource.startQuestionList(subjectId,callback);
    }

    @Override
    public void hotSearchData(DataSourceCallbacks.HotSearchCallback callback) {
        mDataSource.hotSearchData(callback);
    }

    @Override
    public void searchResult(String key, int pageNo, DataSourceCallbacks.SearchResultCallback callback) {
        // pageNo is forwarded unchecked, just like page in quetionListData.
        mDataSource.searchResult(key,pageNo,callback);
    }

    @Override
    public void commitComment(int courseId, String content, int star, int page, DataSourceCallbacks.IntCallback callback) {
        // All four values go through unchanged, and star is not clamped to any range here.
        mDataSource.commitComment(courseId,content,star,page,callback);
    }

    @Override
    public void hotExam(DataSourceCallbacks.HotSearchExamCallback callback) {
        mDataSource.hotExam(callback);
    }

    @Override
    public void userCourse(String id,DataSourceCallbacks.HomeClassroomCallback callback) {
        // id is forwarded as a String. This request shares HomeClassroomCallback with
        // homeClassRoomData and the int homeData.
        mDataSource.userCourse(id,callback);
    }

    @Override
    public void refreshUserInfo(String ak, DataSourceCallbacks.LoginDataCallback callback) {
        // The ak string is forwarded as is; getUserInfo further down reaches the same
        // LoginDataCallback type with no argument.
        mDataSource.refreshUserInfo(ak,callback);
    }

    /**
     * This is the class id overload of homeData. classId is forwarded with no range check.
     */
    @Override
    public void homeData(int classId, DataSourceCallbacks.HomeClassroomCallback callback) {
        mDataSource.homeData(classId,callback);
    }

    @Override
    public void homeList(Map<String, String> map, DataSourceCallbacks.HomeListllback callback) {
        // From here the parameter map is handed to the wrapped source by reference. This class
        // neither reads nor copies it.
        mDataSource.homeList(map,callback);
    }

    @Override
    public void homeListDetail(Map<String, String> map, DataSourceCallbacks.HomeListDetailCallback callback) {
        mDataSource.homeListDetail(map,callback);
    }

    @Override
    public void waterList(Map<String, String> map, DataSourceCallbacks.WaterListCallback callback) {
        mDataSource.waterList(map,callback);
    }

    @Override
    public void addressList(Map<String, String> map, DataSourceCallbacks.AddressListCallback callback) {
        // defaultAddress forwards to the same callback type, so one address handler works for
        // both.
        mDataSource.addressList(map,callback);
    }

    @Override
    public void productDetail(Map<String, String> map, DataSourceCallbacks.ProductCallback callback) {
        mDataSource.productDetail(map,callback);
    }

    @Override
    public void province(Map<String, String> map, DataSourceCallbacks.ProvinceListCallback callback) {
        mDataSource.province(map,callback);
    }

    @Override
    public void saveMemberAddress(String json, DataSourceCallbacks.StringCallback callback) {
        // The JSON text goes through untouched; this class does no parsing or validation of it.
        mDataSource.saveMemberAddress(json,callback);
    }

    @Override
    public void saveOrder(String json, DataSourceCallbacks.saveOrderCallback callback) {
        // Shares saveOrderCallback with buyVipCard and clientCreateTopUpOrder.
        mDataSource.saveOrder(json,callback);
    }
    @Override
    public void unifiedOrder(String json, DataSourceCallbacks.WXPayCallback callback) {
        mDataSource.unifiedOrder(json,callback);
    }

    @Override
    public void orderList(Map<String, Object> map, DataSourceCallbacks.OrderListCallback callback) {
        // First forward with a Map<String,Object>; the object values reach the wrapped source
        // without being converted to strings.
        mDataSource.orderList(map,callback);
    }

    @Override
    public void addProductReadCount(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.addProductReadCount(map,callback);
    }

    @Override
    public void sellerSalesNumByMonth(Map<String, String> map, DataSourceCallbacks.StringCallback stringCallback) {
        // The callback parameter is named stringCallback here but is forwarded the same way as
        // every other callback.
        mDataSource.sellerSalesNumByMonth(map,stringCallback);
    }

    @Override
    public void productList(Map<String, String> map, DataSourceCallbacks.ProductListCallback callback) {
        mDataSource.productList(map,callback);
    }

    /**
     * isProduct is forwarded untouched.
     */
    @Override
    public void commentList(Map<String, String> map, boolean isProduct, DataSourceCallbacks.CommentListCallback callback) {
        // The boolean is matched by position. Its name here differs from the interface's, which
        // has no effect on the call.
        mDataSource.commentList(map,isProduct,callback);
    }

    @Override
    public void selectModel(Map<String, String> map, DataSourceCallbacks.SelectModelCallback callback) {
        mDataSource.selectModel(map,callback);
    }

    @Override
    public void banner(Map<String, String> map, DataSourceCallbacks.BannerCallback callback) {
        mDataSource.banner(map,callback);
    }

    @Override
    public void defaultAddress(Map<String, String> map, DataSourceCallbacks.AddressListCallback callback) {
        mDataSource.defaultAddress(map,callback);
    }

    @Override
    public void sendTime(Map<String, String> map, DataSourceCallbacks.SendTimeCallback callback) {
        mDataSource.sendTime(map,callback);
    }

    @Override
    public void CouponManage(Map<String, String> map, String type, DataSourceCallbacks.CouponListCallback callback) {
        // type rides beside the map and is passed in the same position to the wrapped source.
        mDataSource.CouponManage(map,type,callback);
    }

    @Override
    public void peisongPrice(Map<String, String> map, DataSourceCallbacks.peisongCallback callback) {
        mDataSource.peisongPrice(map,callback);
    }

    @Override
    public void collect(Map<String, String> map, DataSourceCallbacks.BooleanCallback callback) {
        // collect reports through BooleanCallback, the only request here that does.
        mDataSource.collect(map,callback);
    }

    @Override
    public void collectList(Map<String, String> map, DataSourceCallbacks.CollectListCallback callback) {
        mDataSource.collectList(map,callback);
    }

    @Override
    public void updateOrDeleteProduct(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.updateOrDeleteProduct(map,callback);
    }

    @Override
    public void shoppingList(Map<String, String> map, DataSourceCallbacks.ShoppingListCallback callback) {
        mDataSource.shoppingList(map,callback);
    }

    @Override
    public void classifyParent(Map<String, String> map, DataSourceCallbacks.ClassifyParentCallback callback) {
        mDataSource.classifyParent(map,callback);
    }

    @Override
    public void classifyChild(Map<String, String> map, DataSourceCallbacks.ClassifyChildCallback callback) {
        mDataSource.classifyChild(map,callback);
    }

    @Override
    public void classifyProductList(Map<String, String> map, DataSourceCallbacks.ProductListCallback callback) {
        // Reports through ProductListCallback, same as productList, so one list handler can serve
        // both.
        mDataSource.classifyProductList(map,callback);
    }

    @Override
    public void addShop(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.addShop(map,callback);
    }

    @Override
    public void updateProductNum(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.updateProductNum(map,callback);
    }

    @Override
    public void saveComment(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.saveComment(map,callback);
    }

    /**
     * type is forwarded exactly as received, with no range check.
     */
    @Override
    public void cancelReason(Map<String, String> map, int type, DataSourceCallbacks.CancelReasonCallback callback) {
        mDataSource.cancelReason(map,type,callback);
    }

    @Override
    public void cancelOrder(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.cancelOrder(map,callback);
    }

    @Override
    public void commitComplain(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.commitComplain(map,callback);
    }

    @Override
    public void cancelComplain(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.cancelComplain(map,callback);
    }

    @Override
    public void kefu(Map<String, String> map, DataSourceCallbacks.KefuCallback kefuCallback) {
        mDataSource.kefu(map,kefuCallback);
    }

    @Override
    public void complainList(Map<String, String> map, DataSourceCallbacks.ComplainListCallback callback) {
        mDataSource.complainList(map,callback);
    }

    @Override
    public void orderDetail(Map<String, String> map, DataSourceCallbacks.orderDetailCallback callback) {
        mDataSource.orderDetail(map,callback);
    }

    @Override
    public void search(Map<String, String> map, DataSourceCallbacks.SearchCallback callback) {
        mDataSource.search(map,callback);
    }

    @Override
    public void orderTimeLine(Map<String, String> map, DataSourceCallbacks.OrderTimeLineCallback callback) {
        mDataSource.orderTimeLine(map,callback);
    }

    @Override
    public void FinancialList(Map<String, String> map, DataSourceCallbacks.FinancialListCallback callback) {
        mDataSource.FinancialList(map,callback);
    }

    @Override
    public void consumeTotal(Map<String, String> map, DataSourceCallbacks.consumeTotalCallback callback) {
        mDataSource.consumeTotal(map,callback);
    }

    @Override
    public void forgetPwd(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.forgetPwd(map,callback);
    }

    @Override
    public void delMemberAddress(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.delMemberAddress(map,callback);
    }

    @Override
    public void smsVerificationCode(Map<String, String> map, DataSourceCallbacks.smsVerificationCodeCallback callback) {
        mDataSource.smsVerificationCode(map,callback);
    }

    @Override
    public void updateMobile(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        mDataSource.updateMobile(map,callback);
    }

    @Override
    public void getCommonoptionValue(Map<String, String> map, DataSourceCallbacks.ConfigCallback callback) {
        mDataSource.getCommonoptionValue(map,callback);
    }

    @Override
    public void version(DataSourceCallbacks.UpdateAkCallback callback) {
        // Takes no parameters; the result arrives through UpdateAkCallback.
        mDataSource.version(callback);
    }

    @Override
    public void waitUseCoupon(Map<String, String> map, DataSourceCallbacks.WaitCouponListCallback callback) {
        mDataSource.waitUseCoupon(map,callback);
    }

    @Override
    public void bindingCoupon(Map<String, String> map, DataSourceCallbacks.StringCallback callback) {
        // bindingCoupon's result comes back as a string through StringCallback, as with
        // getVideoPath and saveMemberAddress.
        mDataSource.bindingCoupon(map,callback);
    }

    @Override
    public void customTotal(Map<String, String> map, DataSourceCallbacks.CustomTotalCallback callback) {
        mDataSource.customTotal(map,callback);
    }

    @Override
    public void vipList(DataSourceCallbacks.VipListCallback callback) {
        mDataSource.vipList(callback);
    }

    @Override
    public void buyVipCard(String id, DataSourceCallbacks.saveOrderCallback callback) {
        // A bare id is forwarded, and the result uses the order callback type shared with
        // saveOrder.
        mDataSource.buyVipCard(id,callback);
    }

    @Override
    public void clientCountDiscount(String json, DataSourceCallbacks.SelectCouponResponseCallback callback) {
        // Another JSON-string request; the body reaches the wrapped source exactly as the caller
        // built it.
        mDataSource.clientCountDiscount(json,callback);
    }

    @Override
    public void getUserInfo(DataSourceCallbacks.LoginDataCallback loginDataCallback) {
        // No argument here, unlike refreshUserInfo, yet both report through LoginDataCallback.
        mDataSource.getUserInfo(loginDataCallback);
    }

    @Override
    public void getHomeProduct(Map<String, Object> map, DataSourceCallbacks.HomeProductListCallback callback) {
        // Map<String,Object> requests resume here and run to the end of the class, each a one-line
        // forward like the rest.
        mDataSource.getHomeProduct(map,callback);
    }

    @Override
    public void clGetRecommend(DataSourceCallbacks.RecommendCallback callback) {
        mDataSource.clGetRecommend(callback);
    }

    @Override
    public void myAccountList(Map<String, Object> map, DataSourceCallbacks.MyAccountListCallback callback) {
        mDataSource.myAccountList(map,callback);
    }

    @Override
    public void myIntroducList(Map<String, Object> map, DataSourceCallbacks.IntroducListCallback callback) {
        mDataSource.myIntroducList(map,callback);
    }

    @Override
    public void getSalesClbList(Map<String, Object> map, DataSourceCallbacks.CircleListCallback callback) {
        mDataSource.getSalesClbList(map,callback);
    }

    @Override
    public void xiajia(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.xiajia(map,callback);
    }

    @Override
    public void clientCreateClbOrder(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        // Reports through the plain Callback type, shared with xiajia, certification, checkPwd and
        // others.
        mDataSource.clientCreateClbOrder(map,callback);
    }

    @Override
    public void certification(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.certification(map,callback);
    }

    @Override
    public void checkPwd(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.checkPwd(map,callback);
    }

    @Override
    public void saveBankInfo(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.saveBankInfo(map,callback);
    }

    @Override
    public void clientCreateTopUpOrder(Map<String, Object> map, DataSourceCallbacks.saveOrderCallback callback) {
        // Top-up creation reports through saveOrderCallback, the same type used for saveOrder and
        // buyVipCard.
        mDataSource.clientCreateTopUpOrder(map,callback);
    }

    @Override
    public void apiGetSalesAttr(Map<String, Object> map, DataSourceCallbacks.ApiGetSalesAttrCallback callback) {
        mDataSource.apiGetSalesAttr(map,callback);
    }

    @Override
    public void msg(Map<String, Object> map, DataSourceCallbacks.MsgCallback callback) {
        mDataSource.msg(map,callback);
    }

    @Override
    public void newOrderMsg(Map<String, Object> map, DataSourceCallbacks.getNewOrderCallback callback) {
        mDataSource.newOrderMsg(map,callback);
    }

    @Override
    public void getMyClbInfo(Map<String, Object> map, DataSourceCallbacks.getMyClbInfoCallback callback) {
        mDataSource.getMyClbInfo(map,callback);
    }

    @Override
    public void readNum(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.readNum(map,callback);
    }

    @Override
    public void changePayPwd(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.changePayPwd(map,callback);
    }

    @Override
    public void customerCheckIn(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.customerCheckIn(map,callback);
    }

    @Override
    public void clientCreateCashOrder(Map<String, Object> map, DataSourceCallbacks.TiXianCallback callback) {
        // Only this request reports through TiXianCallback.
        mDataSource.clientCreateCashOrder(map,callback);
    }

    @Override
    public void clFlower(Map<String, Object> map, DataSourceCallbacks.CLFlowerCallback callback) {
        // Last forward. A new request added to CommonDataSource needs a matching override here, or
        // this class no longer compiles.
        mDataSource.clFlower(map,callback);
    }


}

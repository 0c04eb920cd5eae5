/*
 * Declares the typed callbacks through which data-source calls report their results. Every nested
 * interface extends ErrorCallback, so failures arrive the same way everywhere, as an int code and
 * a message. Each one adds a single onOk whose parameter carries that call's result: nothing, a
 * scalar, one model, a List of models, or a PageData wrapper. A caller passes one object that
 * handles both outcomes. Every subinterface has two abstract methods, onOk plus the inherited
 * onError, so none of them can be written as a lambda; only ErrorCallback is a functional
 * interface.
 */
package com.talrinex.data;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.http.response.MsgModel;
import com.talrinex.data.model.AddressMode;
import com.talrinex.data.model.BannerModel;
import com.talrinex.data.model.CLFlowerModel;
import com.talrinex.data.model.CLProductList;
import com.talrinex.data.model.CancelOrderReson;
import com.talrinex.data.model.CircleModel;
import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.data.model.ClassifyChildModel;
import com.talrinex.data.model.ClassifyParentModel;
import com.talrinex.data.model.CollectModel;
import com.talrinex.data.model.CommentListBean;
import com.talrinex.data.model.ComplainListModel;
import com.talrinex.data.model.ConfigModel;
import com.talrinex.data.model.ConsumeTotal;
import com.talrinex.data.model.CouponModel;
import com.talrinex.data.model.CourseDetailModel;
import com.talrinex.data.model.CustomTotalModel;
import com.talrinex.data.model.DistrictModel;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.data.model.FinancialDetailModel;
import com.talrinex.data.model.HomeBannerModel;
import com.talrinex.data.model.HomeDetailModel;
import com.talrinex.data.model.HomeListModel;
import com.talrinex.data.model.HomeRecommendProduct;
import com.talrinex.data.model.HotSearchBean;
import com.talrinex.data.model.ImageCode;
import com.talrinex.data.model.IntroducModel;
import com.talrinex.data.model.KefuModel;
import com.talrinex.data.model.MyAccountModel;
import com.talrinex.data.model.MyClbInfo;
import com.talrinex.data.model.NewMsgModel;
import com.talrinex.data.model.Order;
import com.talrinex.data.model.OrderDetailModel;
import com.talrinex.data.model.OrderListModel;
import com.talrinex.data.model.OrderTimeLineModel;
import com.talrinex.data.model.PeiSongPriceModel;
import com.talrinex.data.model.ProductListModel;
import com.talrinex.data.model.ProductModel;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.data.model.SearchModel;
import com.talrinex.data.model.SearchResultBean;
import com.talrinex.data.model.SelectCouponResponse;
import com.talrinex.data.model.SelectProductModel;
import com.talrinex.data.model.SendTimeModel;
import com.talrinex.data.model.SmsVerificationCode;
import com.talrinex.data.model.SubjectsModel;
import com.talrinex.data.model.TabTitleModel;
import com.talrinex.data.model.TiXianResultBean;
import com.talrinex.data.model.UploadImg;
import com.talrinex.data.model.VersionModel;
import com.talrinex.data.model.VipModel;
import com.talrinex.data.model.WaitCouponModel;
import com.talrinex.data.model.WaterListModel;
import com.talrinex.data.model.WxPayModel;

import java.util.List;

public interface DataSourceCallbacks {
    /**
     * ErrorCallback is the only single-method interface here, so it can be implemented with a
     * lambda; an abstract base class implementing onError once can be extended by implementations
     * of any of the callbacks below.
     */
    interface ErrorCallback {
        // 失败回调
        void onError(int code, String errorMsg);
    }

    /**
     * Used where success has no payload; its parameterless onOk does not clash with the
     * one-argument onOk of the other callbacks, so one class may implement Callback together with
     * any of them.
     */
    interface Callback extends ErrorCallback {
        // 成功回调
        void onOk();
    }

    /**
     * IntCallback and BooleanCallback deliver primitives, so their result can never be null,
     * unlike the reference-typed payloads of the other callbacks.
     */
    interface IntCallback extends  ErrorCallback{
        void onOk(int data);
    }

    interface StringCallback extends ErrorCallback {
        void onOk(String data);
    }

    interface BooleanCallback extends ErrorCallback {
        void onOk(boolean data);
    }

    interface StringListCallback extends ErrorCallback {
        void onOk(List<String> list);
    }

    interface LoginDataCallback extends ErrorCallback {
        void onOk(LoginData data);
    }

    interface HomeBanneraCallback extends ErrorCallback {
        void onOk(List<HomeBannerModel> data);
    }
    interface HomeSubjectsCallback extends ErrorCallback {
        void onOk(List<SubjectsModel>  data);
    }
    interface HomeClassroomCallback extends ErrorCallback {
        void onOk(ClassRoomModel data);
    }
    /**
     * QuestionListCallback and HotSearchExamCallback both declare onOk(List<ExambystageModel>), so
     * one class may implement both with a single method, yet neither type can be passed where the
     * other is expected.
     */
    interface QuestionListCallback extends ErrorCallback {
        void onOk(List<ExambystageModel> questions);
    }
    interface CourseDetailCallback extends ErrorCallback {
        void onOk(CourseDetailModel courseDetailModel);
    }
    interface StartQuestionListCallback extends ErrorCallback {
        void onOk(List<QuestionModel> list);
    }

    interface HotSearchCallback extends ErrorCallback {
        void onOk(List<HotSearchBean> list);
    }

    /**
     * SearchResultCallback wraps its results in PageData rather than a bare List, as do
     * OrderListCallback, HomeProductListCallback and the callbacks from MyAccountListCallback
     * through CLFlowerCallback.
     */
    interface SearchResultCallback extends ErrorCallback {
        void onOk(PageData<SearchResultBean> mPageData);
    }

    interface HotSearchExamCallback extends ErrorCallback {
        void onOk(List<ExambystageModel> exambystageModels);
    }

    interface  HomeListllback extends ErrorCallback{
        void onOk(List<HomeListModel> homeListModels);
    }

    interface  HomeListDetailCallback extends ErrorCallback{
        void onOk(List<HomeDetailModel> homeDetailModels);
    }

    /**
     * Generic parameters are erased, so a class cannot implement two callbacks whose onOk take
     * List, or PageData, with different element types, such as WaterListCallback and
     * AddressListCallback: both methods would erase to onOk(List) and fail to compile.
     */
    interface WaterListCallback extends ErrorCallback{
        void onOk(List<WaterListModel> waterListModels);
    }

    interface  AddressListCallback extends ErrorCallback{
        void onOk(List<AddressMode>  addressModes);
    }

    /**
     * ProductCallback delivers one ProductModel, while ShoppingListCallback further down delivers
     * a List of the same type.
     */
    interface ProductCallback extends ErrorCallback {
        void onOk(ProductModel  mProductModel);
    }

    interface ImgCodeCallback extends  ErrorCallback{
        void onOk(ImageCode imgcode);
    }

    interface ProvinceListCallback extends  ErrorCallback{
        void onOk(List<DistrictModel> districtModels);
    }

    interface saveOrderCallback extends  ErrorCallback{
        void onOk(Order order);
    }

    interface WXPayCallback extends  ErrorCallback{
        void onOk(WxPayModel wxPayModel);
    }

    /**
     * Unlike orderDetailCallback, which gets a single model, and OrderTimeLineCallback, which gets
     * a plain List, OrderListCallback receives PageData.
     */
    interface OrderListCallback extends  ErrorCallback{
        void onOk(PageData<OrderListModel> orderListModels);
    }

    interface ProductListCallback extends  ErrorCallback{
        void onOk(List<ProductListModel> productList);
    }

    interface CommentListCallback extends  ErrorCallback{
        void onOk(List<CommentListBean> commentList);
    }

    interface SelectModelCallback extends  ErrorCallback{
        void onOk(List<SelectProductModel>  selectProductModels);
    }

    /**
     * BannerCallback and HomeBanneraCallback deliver different element types, BannerModel and
     * HomeBannerModel, so a banner list from one cannot be passed to the other.
     */
    interface BannerCallback extends  ErrorCallback{
        void onOk(List<BannerModel> mBannerModels);
    }

    interface SendTimeCallback extends  ErrorCallback{
        void onOk(List<SendTimeModel>  sendTimeModels);
    }

    interface CouponListCallback extends  ErrorCallback{
        void onOk(List<CouponModel> couponModels);
    }

    interface CollectListCallback extends  ErrorCallback{
        void onOk(List<CollectModel> collectModels);
    }

    interface peisongCallback extends  ErrorCallback{
        void onOk(PeiSongPriceModel  peiSongPriceModel);
    }

    interface ShoppingListCallback extends  ErrorCallback{
        void onOk(List<ProductModel> shoppinglist);
    }

    /**
     * ClassifyParentCallback and ClassifyChildCallback deliver separate list types, so parent and
     * child categories come through different callbacks, and because of erasure one object cannot
     * implement both.
     */
    interface ClassifyParentCallback extends  ErrorCallback{
        void onOk(List<ClassifyParentModel> classifyParentModel);
    }

    interface ClassifyChildCallback extends  ErrorCallback{
        void onOk(List<ClassifyChildModel> classifyChildModels);
    }

    interface UploadImgCallback extends  ErrorCallback{
        void onOk(UploadImg uploadImg);
    }

    interface CancelReasonCallback extends  ErrorCallback{
        void onOk(List<CancelOrderReson> orderResons);
    }

    interface ComplainListCallback extends  ErrorCallback{
        void onOk(List<ComplainListModel> complainListModels);
    }

    interface KefuCallback extends  ErrorCallback{
        void onOk(KefuModel kefuModel);
    }

    interface orderDetailCallback extends  ErrorCallback{
        void onOk(OrderDetailModel orderDetailModel);
    }

    interface SearchCallback extends  ErrorCallback{
        void onOk(SearchModel searchModel);
    }

    interface  OrderTimeLineCallback extends  ErrorCallback{
        void onOk(List<OrderTimeLineModel> models);
    }
    interface  FinancialListCallback extends  ErrorCallback{
        void onOk(List<FinancialDetailModel> models);
    }

    interface consumeTotalCallback extends  ErrorCallback{
        void onOk(ConsumeTotal model);
    }

    interface smsVerificationCodeCallback extends  ErrorCallback{
        void onOk(SmsVerificationCode code);
    }

    interface ConfigCallback extends  ErrorCallback{
        void onOk(ConfigModel configModel);
    }

    interface UpdateAkCallback extends  ErrorCallback{
        void onOk(VersionModel versionModel);
    }

    interface WaitCouponListCallback extends  ErrorCallback{
        void onOk(List<WaitCouponModel> models);
    }

    interface CustomTotalCallback extends  ErrorCallback{
        void onOk(CustomTotalModel model);
    }

    interface SelectCouponResponseCallback extends  ErrorCallback{
        void onOk(SelectCouponResponse model);
    }

    interface VipListCallback extends  ErrorCallback{
        void onOk(List<VipModel> models);
    }

    /**
     * HomeProductListCallback and RecommendCallback sit side by side but differ in shape: the
     * first receives a PageData of CLProductList, the second a single HomeRecommendProduct.
     */
    interface HomeProductListCallback extends  ErrorCallback{
        void onOk(PageData<CLProductList> models);
    }

    interface RecommendCallback extends  ErrorCallback{
        void onOk(HomeRecommendProduct model);
    }

    interface MyAccountListCallback extends  ErrorCallback{
        void onOk(PageData<MyAccountModel> models);
    }
    interface IntroducListCallback extends  ErrorCallback{
        void onOk(PageData<IntroducModel> models);
    }
    interface CircleListCallback extends  ErrorCallback{
        void onOk(PageData<CircleModel> models);
    }

    interface ApiGetSalesAttrCallback extends  ErrorCallback{
        void onOk(PageData<TabTitleModel> models);
    }

    /**
     * MsgModel is imported from the http.response package rather than from the model package that
     * supplies most payload types.
     */
    interface MsgCallback extends  ErrorCallback{
        void onOk(PageData<MsgModel> models);
    }


    interface CLFlowerCallback extends  ErrorCallback{
        void onOk(PageData<CLFlowerModel> models);
    }

    /**
     * getNewOrderCallback delivers a plain List of NewMsgModel, while getMyClbInfoCallback and
     * TiXianCallback each deliver a single object.
     */
    interface getNewOrderCallback extends  ErrorCallback{
        void onOk(List<NewMsgModel> models);
    }

    interface getMyClbInfoCallback extends  ErrorCallback{
        void onOk(MyClbInfo model);
    }

    interface TiXianCallback extends  ErrorCallback{
        void onOk(TiXianResultBean model);
    }
}

/*
 * Turns each CommonDataSource request into one asynchronous Retrofit call on the API object from
 * HttpMgr.getApi(), and reports the outcome through the DataSourceCallbacks listener passed in.
 * Most methods serialize a map with Gson into a JSON request body. Others pass a JSON string
 * prepared by the caller, a query model built from map.get("id"), or plain arguments. Every
 * enqueued call is answered by an anonymous CommonCallback whose onResponse hands the data, or
 * part of it, to onOk when the reply succeeds. Otherwise it passes the server's code and message,
 * or -2 when no usable body arrived, to onError, while onFailure reports -1. The class keeps no
 * state beyond its single lazily created instance.
 */
package com.talrinex.data.common;

import android.text.TextUtils;
import android.util.Log;

import com.talrinex.common.Config;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.HttpMgr;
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
import com.talrinex.data.http.response.VersionResp;
import com.talrinex.data.http.response.VipListResp;
import com.talrinex.data.http.response.WaitCouponListResp;
import com.talrinex.data.http.response.WaterListResp;
import com.talrinex.data.http.response.WxPayResp;
import com.talrinex.data.model.CommentToJson;
import com.talrinex.data.model.RequestClassifyModel;
import com.talrinex.data.model.RequestComment;
import com.talrinex.data.model.RequestProduct;
import com.talrinex.data.model.RequestProductComment;
import com.talrinex.data.model.RequestStoreModel;
import com.talrinex.data.model.RequestTimeLine;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each method builds its request on the caller's thread and returns as soon as the call is
 * enqueued, before any onOk or onError fires. The result reaches the caller only later, through
 * the callback object it passed in, so nothing is returned directly.
 */
public class CommonRemoteDataSource implements CommonDataSource {
    /**
     * The one shared instance. It stays null until getInstance is first called and is never reset
     * afterwards.
     */
    private static CommonRemoteDataSource INSTANCE;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one data source.
     */
    public static CommonRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CommonRemoteDataSource();
        }
        return INSTANCE;
    }


    /**
     * Private, so the only way to obtain an instance is through getInstance.
     */
    private CommonRemoteDataSource() {

    }


    @Override
    public void homeData(DataSourceCallbacks.HomeBanneraCallback callback) {

    }

    /**
     * Requests classroom data for classId. The second argument sent to homeData is always the
     * literal 1, so callers cannot vary it through this method. The reply handling below is the
     * shape every request in this class repeats; only the response type and what reaches onOk
     * change from method to method.
     */
    @Override
    public void homeData(int classId, DataSourceCallbacks.HomeClassroomCallback callback) {
        // enqueue returns at once. Retrofit performs the request in the background and later calls
        // either onResponse, for any HTTP reply, or onFailure, when no reply could be obtained or
        // read.
        HttpMgr.getApi().homeData(classId, 1).enqueue(new CommonCallback<HomeClassRoomResp>() {
            @Override
            public void onResponse(Call<HomeClassRoomResp> call, Response<HomeClassRoomResp> response) {
                // The base CommonCallback handler runs first, before this override reads the body
                // or asks the base class for getBaseResp, so whatever it does with the raw
                // response is already done by then.
                super.onResponse(call, response);
                // Retrofit gives a null body() for a reply whose HTTP status lies outside 200 to
                // 299, so such replies take the else branch below even though onResponse was
                // called.
                HomeClassRoomResp body = response.body();
                if (body != null) {
                    // isSuccess is read from the parsed reply object rather than from the HTTP
                    // status. A reply with status 200 can therefore still reach onError, carrying
                    // the server's own code and message.
                    if (body.isSuccess()) {
                        // getData() is passed on unchecked here, so a successful reply without
                        // data reaches onOk with whatever getData returns, possibly null.
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    // When there is no parsed body, the base class is asked through getBaseResp
                    // for a reply to report. If it returns one, that reply's code and message go
                    // to onError unchanged.
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        // -2 marks a reply that arrived but yielded neither a parsed body nor a
                        // BaseResp from the base class. It lets callers tell this case apart from
                        // -1, the code used when no reply was received at all.
                        callback.onError(-2, "Response Failed");
                    }
                }

            }

            @Override
            public void onFailure(Call<HomeClassRoomResp> call, Throwable t) {
                // The base handler again runs before the callback is told, and it is the only code
                // here that receives the Throwable.
                super.onFailure(call, t);

                // Every kind of Throwable is folded into the same -1 and "Network Failed", so the
                // callback cannot tell a timeout from a decoding error.
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Passes page to userCourse as the String it was given, without parsing or checking it. The
     * reply is handled exactly as in homeData and reuses HomeClassRoomResp and the
     * HomeClassroomCallback type, so callers of both methods receive the same data shape.
     */
    @Override
    public void userCourse(String page, DataSourceCallbacks.HomeClassroomCallback callback) {
        HttpMgr.getApi().userCourse(page).enqueue(new CommonCallback<HomeClassRoomResp>() {
            @Override
            public void onResponse(Call<HomeClassRoomResp> call, Response<HomeClassRoomResp> response) {
                super.onResponse(call, response);
                HomeClassRoomResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");
                    }
                }

            }

            @Override
            public void onFailure(Call<HomeClassRoomResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");
            }
        });
    }

    @Override
    public void homeClassRoomData(String classId, String subjectId, DataSourceCallbacks.HomeClassroomCallback callback) {

    }

    @Override
    public void homeSubjectsData(String classId, DataSourceCallbacks.HomeSubjectsCallback callback) {

    }

    @Override
    public void CourseDetail(String courseId, DataSourceCallbacks.CourseDetailCallback callback) {

    }

    @Override
    public void getVideoPath(String cId, DataSourceCallbacks.StringCallback callback) {

    }

    @Override
    public void quetionListData(String courseId, String shijuanId, int type, DataSourceCallbacks.QuestionListCallback callback) {

    }

    @Override
    public void startQuestionList(String courseId, DataSourceCallbacks.StartQuestionListCallback callback) {

    }

    /**
     * Calls refreshUserInfo with no arguments and hands the LoginResp data to the
     * LoginDataCallback. The same data type is delivered by getUserInfo, so one LoginDataCallback
     * implementation can serve both requests.
     */
    @Override
    public void refreshUserInfo(String deviceId, DataSourceCallbacks.LoginDataCallback callback) {

        HttpMgr.getApi().refreshUserInfo().enqueue(new CommonCallback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                super.onResponse(call, response);
                LoginResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Forwards every entry except the "type" key as one flat JSON object of strings. A Retrofit
     * Call does nothing until it is enqueued, and only the call built for the last entry is
     * enqueued. homeList is used when the map holds the key "clientGetSellerTopByScore", and
     * clientGetSellerNearby in every other case.
     */
    @Override
    public void homeList(Map<String, String> map, DataSourceCallbacks.HomeListllback callback) {
        // Holds the Call built on the latest pass of the loop. Starting it at null lets the check
        // after the loop detect that no pass ran.
        Call<HomeListResp> listRespCall = null;

        // The media type carries a charset, so RequestBody.create encodes the JSON text as UTF-8
        // bytes. The same media type string is parsed anew in each method of this class.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Grows across iterations, so each body holds every non-"type" entry seen so far, and the
        // last body holds them all. Example: {"a":"1","type":"x"} visited in that order builds
        // {"a":"1"} twice. The second call goes to clientGetSellerNearby, as the map lacks
        // "clientGetSellerTopByScore".
        Map<String, String> postParams = new HashMap<>();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The test asks about the whole map, not the current entry, so it gives the same
            // answer on every pass and the endpoint is fixed for the whole loop.
            if (map.containsKey("clientGetSellerTopByScore")) {
                // The "clientGetSellerTopByScore" key is copied into the body like any other
                // entry; only "type" is left out, in both branches.
                if (!"type".equals(entry.getKey())) {
                    postParams.put(entry.getKey(), entry.getValue());
                }
                // A fresh body and Call are created on every pass and each replaces the one
                // before. With three entries, three Calls are built; the first two are dropped,
                // and the third carries all entries other than "type".
                RequestBody body = RequestBody.create(JSON, new Gson().toJson(postParams));
                listRespCall = HttpMgr.getApi().homeList(body);

            } else {
                if (!"type".equals(entry.getKey())) {
                    postParams.put(entry.getKey(), entry.getValue());
                }
                RequestBody body = RequestBody.create(JSON, new Gson().toJson(postParams));
                listRespCall = HttpMgr.getApi().clientGetSellerNearby(body);
            }

        }

        // For an empty map the loop never runs, so no Call exists and the method returns without
        // calling onOk or onError. A caller waiting on the callback then hears nothing.
        if (listRespCall == null) return;

        listRespCall.enqueue(new CommonCallback<HomeListResp>() {
            @Override
            public void onResponse(Call<HomeListResp> call, Response<HomeListResp> response) {
                super.onResponse(call, response);
                HomeListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<HomeListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Reads only the "id" entry from the map and wraps it in a RequestStoreModel together with the
     * fixed arguments 1 and 20. Every other key in the map is ignored, and a missing "id" passes
     * null into the model.
     */
    @Override
    public void homeListDetail(Map<String, String> map, DataSourceCallbacks.HomeListDetailCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestStoreModel requestStoreModel = new RequestStoreModel(1, 20, new RequestStoreModel.QueryMapBean(map.get("id")));
        // The model, not the map, is what gets serialized, so the shape of the JSON is set by
        // RequestStoreModel's fields rather than by the caller's keys.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(requestStoreModel));

        HttpMgr.getApi().homeListDetail(body).enqueue(new CommonCallback<HomeListDetailResp>() {
            @Override
            public void onResponse(Call<HomeListDetailResp> call, Response<HomeListDetailResp> response) {
                super.onResponse(call, response);
                // Inside the callback this local named body stands for the parsed reply and hides
                // the outer RequestBody variable of the same name, which is no longer needed once
                // the Call exists.
                HomeListDetailResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<HomeListDetailResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Gson turns the whole Map<String, String> into one flat JSON object whose values are all
     * strings. For example, {"page":"1"} is sent as the text {"page":"1"}, even where the server
     * may expect a number. The parsed list goes to WaterListCallback unchanged.
     */
    @Override
    public void waterList(Map<String, String> map, DataSourceCallbacks.WaterListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().waterList(body).enqueue(new CommonCallback<WaterListResp>() {
            @Override
            public void onResponse(Call<WaterListResp> call, Response<WaterListResp> response) {
                super.onResponse(call, response);
                WaterListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<WaterListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Sends every map entry as a flat JSON object to addressList and passes the AddressListResp
     * data on as is. defaultAddress uses the same response and callback types, so both requests
     * feed the same data shape to their callers.
     */
    @Override
    public void addressList(Map<String, String> map, DataSourceCallbacks.AddressListCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().addressList(body).enqueue(new CommonCallback<AddressListResp>() {
            @Override
            public void onResponse(Call<AddressListResp> call, Response<AddressListResp> response) {
                super.onResponse(call, response);
                AddressListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<AddressListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });

    }

    /**
     * Builds its body exactly as homeListDetail does, from map.get("id") and the fixed arguments 1
     * and 20 in a RequestStoreModel, so keys other than "id" never reach the server.
     */
    @Override
    public void productDetail(Map<String, String> map, DataSourceCallbacks.ProductCallback callback) {


        MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        // A missing "id" key gives null here, and the request is still sent with that null inside
        // the model.
        RequestStoreModel requestStoreModel = new RequestStoreModel(1, 20, new RequestStoreModel.QueryMapBean(map.get("id")));

        RequestBody body = RequestBody.create(JSON, new Gson().toJson(requestStoreModel));

        HttpMgr.getApi().productDetail(body).enqueue(new CommonCallback<ProductDetailResp>() {
            @Override
            public void onResponse(Call<ProductDetailResp> call, Response<ProductDetailResp> response) {
                super.onResponse(call, response);
                ProductDetailResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        // A null or empty list on success is reported as a failed response.
                        // Elements after the first are dropped.
                        if (body.getData() != null && body.getData().size() > 0) {
                            callback.onOk(body.getData().get(0));
                        } else {
                            callback.onError(-2, "Response Failed");
                        }


                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ProductDetailResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });

    }

    /**
     * Sends the map as flat JSON to province and hands the parsed ProvinceListResp data to the
     * callback without any filtering or checks.
     */
    @Override
    public void province(Map<String, String> map, DataSourceCallbacks.ProvinceListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().province(body).enqueue(new CommonCallback<ProvinceListResp>() {
            @Override
            public void onResponse(Call<ProvinceListResp> call, Response<ProvinceListResp> response) {
                super.onResponse(call, response);
                ProvinceListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ProvinceListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * json is used as the request body text exactly as given. It is not parsed or checked here, so
     * it must already be valid JSON in the shape the server expects. On success the String data
     * from the reply reaches onOk.
     */
    @Override
    public void saveMemberAddress(String json, DataSourceCallbacks.StringCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        HttpMgr.getApi().saveMemberAddress(body).enqueue(new CommonCallback<StringResp>() {
            @Override
            public void onResponse(Call<StringResp> call, Response<StringResp> response) {
                super.onResponse(call, response);
                StringResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<StringResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });

    }

    /**
     * Like saveMemberAddress, it sends the caller's JSON string unchanged. The SaveOrderResp data
     * goes to saveOrderCallback, the same callback type used by buyVipCard and
     * clientCreateTopUpOrder.
     */
    @Override
    public void saveOrder(String json, DataSourceCallbacks.saveOrderCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        HttpMgr.getApi().saveOrder(body).enqueue(new CommonCallback<SaveOrderResp>() {
            @Override
            public void onResponse(Call<SaveOrderResp> call, Response<SaveOrderResp> response) {
                super.onResponse(call, response);
                SaveOrderResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<SaveOrderResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });

    }

    /**
     * Sends the caller's JSON string to unifiedOrder and passes the WxPayResp data on unchanged.
     * This method neither reads nor alters any payment fields.
     */
    @Override
    public void unifiedOrder(String json, DataSourceCallbacks.WXPayCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);


        HttpMgr.getApi().unifiedOrder(body).enqueue(new CommonCallback<WxPayResp>() {
            @Override
            public void onResponse(Call<WxPayResp> call, Response<WxPayResp> response) {
                super.onResponse(call, response);
                WxPayResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<WxPayResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });

    }

    /**
     * The map holds Object values, so Gson writes each one by its runtime type. For example,
     * {"page":1,"state":"2"} is sent with 1 as a JSON number and "2" as a string, and nested maps
     * or lists become nested JSON, unlike the Map<String, String> methods.
     */
    @Override
    public void orderList(Map<String, Object> map, DataSourceCallbacks.OrderListCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().orderList(body).enqueue(new CommonCallback<OrderListResp>() {
            @Override
            public void onResponse(Call<OrderListResp> call, Response<OrderListResp> response) {
                super.onResponse(call, response);
                OrderListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderListResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Sends the map to addProductReadCount and expects a bare BaseResp. Success carries no data,
     * so the callback's no-argument onOk is used.
     */
    @Override
    public void addProductReadCount(Map<String, Object> map, DataSourceCallbacks.Callback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().addProductReadCount(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Only the "id" entry reaches the server, passed directly as an argument to
     * sellerSalesNumByMonth rather than inside a JSON body. A missing key passes null to that
     * method.
     */
    @Override
    public void sellerSalesNumByMonth(Map<String, String> map, DataSourceCallbacks.StringCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().sellerSalesNumByMonth(map.get("id")).enqueue(new CommonCallback<MonthNumResp>() {
            @Override
            public void onResponse(Call<MonthNumResp> call, Response<MonthNumResp> response) {
                super.onResponse(call, response);
                MonthNumResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        // Hands over a single value, getV() of the first row. A month without
                        // rows has no sales, so "0" is handed over.
                        if (body.getData() != null && body.getData().getRows() != null && body.getData().getRows().size() > 0) {
                            callback.onOk(body.getData().getRows().get(0).getV());
                        } else {
                            callback.onOk("0");
                        }
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<MonthNumResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Builds a RequestProduct from map.get("id") and the fixed arguments 1 and 20, so the server
     * always receives the same two fixed values whatever the map holds besides "id".
     */
    @Override
    public void productList(Map<String, String> map, DataSourceCallbacks.ProductListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestProduct requestProduct = new RequestProduct(1, 20, new RequestProduct.QueryMapBean(map.get("id")));
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(requestProduct));

        HttpMgr.getApi().productList(body).enqueue(new CommonCallback<ProductListResp>() {
            @Override
            public void onResponse(Call<ProductListResp> call, Response<ProductListResp> response) {
                super.onResponse(call, response);
                ProductListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ProductListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * isproduct decides both the shape of the request model and the path value passed to
     * commentList. In both cases the model is built from map.get("id") with the fixed arguments 1
     * and 20.
     */
    @Override
    public void commentList(Map<String, String> map, boolean isproduct, DataSourceCallbacks.CommentListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body;
        String url;

        // true uses RequestProductComment with the path value "api"; false uses RequestComment
        // with "apiClient". The two model classes are separate, so their JSON shapes can differ
        // even though they receive the same arguments.
        if (isproduct) {
            RequestProductComment requestComment = new RequestProductComment(1, 20, new RequestProductComment.QueryMapBean(map.get("id")));
            body = RequestBody.create(JSON, new Gson().toJson(requestComment));
            url = "api";
        } else {
            RequestComment requestComment = new RequestComment(1, 20, new RequestComment.QueryMapBean(map.get("id")));
            body = RequestBody.create(JSON, new Gson().toJson(requestComment));
            url = "apiClient";
        }

        // url is passed as an argument to the Api method together with the body, so the single
        // method commentList serves both cases.
        HttpMgr.getApi().commentList(body, url).enqueue(new CommonCallback<CommentListResp>() {
            @Override
            public void onResponse(Call<CommentListResp> call, Response<CommentListResp> response) {
                super.onResponse(call, response);
                CommentListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<CommentListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });


    }

    /**
     * Sends the map as flat JSON to selectModel and passes the parsed data on unchanged. No
     * entries are filtered out of the body.
     */
    @Override
    public void selectModel(Map<String, String> map, DataSourceCallbacks.SelectModelCallback callback) {


        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));


        HttpMgr.getApi().selectModel(body).enqueue(new CommonCallback<SelectModelResp>() {
            @Override
            public void onResponse(Call<SelectModelResp> call, Response<SelectModelResp> response) {
                super.onResponse(call, response);
                SelectModelResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<SelectModelResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Same flat-map body and reply handling as selectModel. The BannerResp data goes to
     * BannerCallback exactly as it arrived.
     */
    @Override
    public void banner(Map<String, String> map, DataSourceCallbacks.BannerCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));


        HttpMgr.getApi().banner(body).enqueue(new CommonCallback<BannerResp>() {
            @Override
            public void onResponse(Call<BannerResp> call, Response<BannerResp> response) {
                super.onResponse(call, response);
                BannerResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");


                    }
                }

            }

            @Override
            public void onFailure(Call<BannerResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Uses the defaultAddress endpoint, but the reply is read as AddressListResp and delivered
     * through AddressListCallback, the same types addressList uses.
     */
    @Override
    public void defaultAddress(Map<String, String> map, DataSourceCallbacks.AddressListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().defaultAddress(body).enqueue(new CommonCallback<AddressListResp>() {
            @Override
            public void onResponse(Call<AddressListResp> call, Response<AddressListResp> response) {
                super.onResponse(call, response);
                AddressListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<AddressListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });


    }

    /**
     * Sends the map as flat JSON to sendTime and passes the SendTimeListResp data on unchanged.
     */
    @Override
    public void sendTime(Map<String, String> map, DataSourceCallbacks.SendTimeCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().sendTime(body).enqueue(new CommonCallback<SendTimeListResp>() {
            @Override
            public void onResponse(Call<SendTimeListResp> call, Response<SendTimeListResp> response) {
                super.onResponse(call, response);
                SendTimeListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<SendTimeListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * flag only selects the branch; its text is never sent. Any non-empty flag, for example "1",
     * sends the "ids" entry to clientSelectCoupon. A null or empty flag sends the whole map to
     * apiWaitUse. Both branches answer through the same CouponListResp handling.
     */
    @Override
    public void CouponManage(Map<String, String> map, String flag, DataSourceCallbacks.CouponListCallback callback) {
        Call<CouponListResp> listRespCall = null;

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        if (!TextUtils.isEmpty(flag)) {
            // The "ids" value is used as the raw body text without Gson, so it must already be
            // JSON text. Every other map entry is left out of the request in this branch.
            RequestBody body = RequestBody.create(JSON, map.get("ids"));
            listRespCall = HttpMgr.getApi().clientSelectCoupon(body);
        } else {
            RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
            listRespCall = HttpMgr.getApi().apiWaitUse(body);
        }

        // Both branches assign listRespCall, so, unlike in homeList, no null check is needed
        // before enqueue.
        listRespCall.enqueue(new CommonCallback<CouponListResp>() {
            @Override
            public void onResponse(Call<CouponListResp> call, Response<CouponListResp> response) {
                super.onResponse(call, response);
                CouponListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<CouponListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });

    }

    /**
     * The body is the raw text of the "json" entry, sent to clientOrderAmount without
     * re-serializing. All other map entries are ignored.
     */
    @Override

    public void peisongPrice(Map<String, String> map, DataSourceCallbacks.peisongCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, map.get("json"));

        HttpMgr.getApi().clientOrderAmount(body).enqueue(new CommonCallback<PeisongResp>() {
            @Override
            public void onResponse(Call<PeisongResp> call, Response<PeisongResp> response) {
                super.onResponse(call, response);
                PeisongResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<PeisongResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });

    }

    /**
     * Sends the map as flat JSON to collect and passes the Boolean data from BooleanResp to
     * BooleanCallback as is.
     */
    @Override
    public void collect(Map<String, String> map, DataSourceCallbacks.BooleanCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().collect(body).enqueue(new CommonCallback<BooleanResp>() {
            @Override
            public void onResponse(Call<BooleanResp> call, Response<BooleanResp> response) {
                super.onResponse(call, response);
                BooleanResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<BooleanResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Same flat-map body as collect; the CollectListResp data is passed on without any filtering
     * or checks.
     */
    @Override
    public void collectList(Map<String, String> map, DataSourceCallbacks.CollectListCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().collectList(body).enqueue(new CommonCallback<CollectListResp>() {
            @Override
            public void onResponse(Call<CollectListResp> call, Response<CollectListResp> response) {
                super.onResponse(call, response);
                CollectListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<CollectListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });

    }

    /**
     * Sends the map as flat JSON. Success carries no data, so the no-argument onOk is called.
     */
    @Override
    public void updateOrDeleteProduct(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().updateOrDeleteProduct(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Sends the map as flat JSON to shoppingList and hands the ShoppingPageResp data to the
     * callback unchanged.
     */
    @Override
    public void shoppingList(Map<String, String> map, DataSourceCallbacks.ShoppingListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().shoppingList(body).enqueue(new CommonCallback<ShoppingPageResp>() {
            @Override
            public void onResponse(Call<ShoppingPageResp> call, Response<ShoppingPageResp> response) {
                super.onResponse(call, response);
                ShoppingPageResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ShoppingPageResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the whole map as flat JSON to classifyParent and passes the data on unchanged.
     */
    @Override
    public void classifyParent(Map<String, String> map, DataSourceCallbacks.ClassifyParentCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().classifyParent(body).enqueue(new CommonCallback<ClassifyParentResp>() {
            @Override
            public void onResponse(Call<ClassifyParentResp> call, Response<ClassifyParentResp> response) {
                super.onResponse(call, response);
                ClassifyParentResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ClassifyParentResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * The request body is the raw text of the "json" entry, so the caller prepares the full JSON.
     * The reply arrives as FinalcialListResp and its data goes to FinancialListCallback.
     */
    @Override
    public void FinancialList(Map<String, String> map, DataSourceCallbacks.FinancialListCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestTimeLine requestTimeLine = new RequestTimeLine(1, 20, new RequestTimeLine.QueryMapBean(map.get("id")));
        RequestBody body = RequestBody.create(JSON, map.get("json"));


        HttpMgr.getApi().financialList(body).enqueue(new CommonCallback<FinalcialListResp>() {
            @Override
            public void onResponse(Call<FinalcialListResp> call, Response<FinalcialListResp> response) {
                super.onResponse(call, response);
                FinalcialListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<FinalcialListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });


    }

    /**
     * Builds a RequestClassifyModel from map.get("id") and the fixed arguments 1 and 20. Keys
     * other than "id" do not reach the server.
     */
    @Override
    public void classifyChild(Map<String, String> map, DataSourceCallbacks.ClassifyChildCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestClassifyModel requestClassifyModel = new RequestClassifyModel(1, 20, new RequestClassifyModel.QueryMapBean(map.get("id")));
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(requestClassifyModel));
        HttpMgr.getApi().classifyChild(body).enqueue(new CommonCallback<ClassifyChildResp>() {
            @Override
            public void onResponse(Call<ClassifyChildResp> call, Response<ClassifyChildResp> response) {
                super.onResponse(call, response);
                ClassifyChildResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ClassifyChildResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Two map entries drive this request. "bean" is raw JSON used as the body, and "path" is
     * passed as the first argument to classifyProductList. Other entries are not sent. The reply
     * is read as ProductListResp, the same type productList uses.
     */
    @Override
    public void classifyProductList(Map<String, String> map, DataSourceCallbacks.ProductListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, map.get("bean"));

        String path = map.get("path");

        HttpMgr.getApi().classifyProductList(path, body).enqueue(new CommonCallback<ProductListResp>() {
            @Override
            public void onResponse(Call<ProductListResp> call, Response<ProductListResp> response) {
                super.onResponse(call, response);
                ProductListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ProductListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * Takes no input and sends no body. The HotSearchResp data goes to the callback unchanged.
     */
    @Override
    public void hotSearchData(DataSourceCallbacks.HotSearchCallback callback) {
        //调用hotSearch接口
        HttpMgr.getApi().hotSearch().enqueue(new CommonCallback<HotSearchResp>() {
            @Override
            public void onResponse(Call<HotSearchResp> call, Response<HotSearchResp> response) {
                super.onResponse(call, response);
                HotSearchResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<HotSearchResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * key and pageNo are passed directly as arguments to searchResultList, with no JSON body
     * involved. The SearchResultResp data is delivered unchanged.
     */
    @Override
    public void searchResult(String key, int pageNo, DataSourceCallbacks.SearchResultCallback callback) {
        //调用searchResultList
        HttpMgr.getApi().searchResultList(key, pageNo).enqueue(new CommonCallback<SearchResultResp>() {
            @Override
            public void onResponse(Call<SearchResultResp> call, Response<SearchResultResp> response) {
                super.onResponse(call, response);
                SearchResultResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<SearchResultResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * The four arguments are wrapped in a CommentToJson and turned into a JSON string by
     * GsonUtils.fromObject. On success the Integer data from IntResp reaches IntCallback.
     */
    @Override
    public void commitComment(int orderId, String content, int candresh, int weekiandel, DataSourceCallbacks.IntCallback callback) {
        //commitComment评论
        String json = GsonUtils.fromObject(new CommentToJson(orderId, content, candresh, weekiandel));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        //准备完毕，调通接口
        HttpMgr.getApi().commitComment(requestBody).enqueue(new CommonCallback<IntResp>() {
            @Override
            public void onResponse(Call<IntResp> call, Response<IntResp> response) {
                super.onResponse(call, response);
                IntResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<IntResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Takes no input. The HotSearchExamResp data is delivered as it arrives.
     */
    @Override
    public void hotExam(DataSourceCallbacks.HotSearchExamCallback callback) {
        //调用hotSearchExaminfos热搜接口
        HttpMgr.getApi().hotSearchExaminfos().enqueue(new CommonCallback<HotSearchExamResp>() {
            @Override
            public void onResponse(Call<HotSearchExamResp> call, Response<HotSearchExamResp> response) {
                super.onResponse(call, response);
                HotSearchExamResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<HotSearchExamResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");
            }
        });
    }

    /**
     * Sends the map as flat JSON to addShop. Success carries no data, so the no-argument onOk is
     * used.
     */
    @Override
    public void addShop(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().addShop(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * The body is the raw "json" entry sent without re-serializing. A reply that succeeds calls
     * the no-argument onOk.
     */
    @Override
    public void updateProductNum(Map<String, String> map, DataSourceCallbacks.Callback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, map.get("json"));

        HttpMgr.getApi().updateProductNum(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });

    }

    /**
     * Like updateProductNum, it sends the "json" entry as the raw body and reports success with
     * the no-argument onOk.
     */
    @Override
    public void saveComment(Map<String, String> map, DataSourceCallbacks.Callback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, map.get("json"));

        HttpMgr.getApi().saveComment(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * type picks the endpoint while the body, the whole map as JSON, stays the same in both cases.
     * For example, type 1 calls cancelOrderReason, type 2 calls complain, and any other value,
     * such as 3, sends nothing.
     */
    @Override
    public void cancelReason(Map<String, String> map, int type, DataSourceCallbacks.CancelReasonCallback callback) {


        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Call<CancelReasonResp> listCall = null;

        // The two checks are independent rather than an else-if, but 1 and 2 cannot both match, so
        // at most one Call is built.
        if (1 == type) {
            RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
            listCall = HttpMgr.getApi().cancelOrderReason(body);
        }

        if (2 == type) {
            RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
            listCall = HttpMgr.getApi().complain(body);
        }

        // For a type other than 1 or 2 the method returns here, and neither onOk nor onError is
        // ever called.
        if (listCall == null) return;

        listCall.enqueue(new CommonCallback<CancelReasonResp>() {
            @Override
            public void onResponse(Call<CancelReasonResp> call, Response<CancelReasonResp> response) {
                super.onResponse(call, response);
                CancelReasonResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<CancelReasonResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");


            }
        });
    }

    /**
     * "path" serves twice: it is passed as the first argument to cancelOrder and, because the
     * whole map is serialized, it also appears in the JSON body. For example,
     * {"path":"p","id":"9"} sends both keys.
     */
    @Override
    public void cancelOrder(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().cancelOrder(map.get("path"), body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON to saveClientComplain. A reply that succeeds calls the
     * no-argument onOk.
     */
    @Override
    public void commitComplain(Map<String, String> map, DataSourceCallbacks.Callback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().saveClientComplain(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Same flat-map body and no-data success handling as commitComplain, sent to cancelComplain
     * instead.
     */
    @Override
    public void cancelComplain(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().cancelComplain(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON. On success only the first element of the returned list reaches
     * KefuCallback; any further elements are dropped.
     */
    @Override
    public void kefu(Map<String, String> map, DataSourceCallbacks.KefuCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().kefu(body).enqueue(new CommonCallback<KefuResp>() {
            @Override
            public void onResponse(Call<KefuResp> call, Response<KefuResp> response) {
                super.onResponse(call, response);
                KefuResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        // A null or empty list on success is reported as a failed response.
                        if (body.getData() != null && body.getData().size() > 0) {
                            callback.onOk(body.getData().get(0));
                        } else {
                            callback.onError(-2, "Response Failed");
                        }
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<KefuResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON to complainList and passes the ComplainListResp data on
     * unchanged.
     */
    @Override
    public void complainList(Map<String, String> map, DataSourceCallbacks.ComplainListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().complainList(body).enqueue(new CommonCallback<ComplainListResp>() {
            @Override
            public void onResponse(Call<ComplainListResp> call, Response<ComplainListResp> response) {
                super.onResponse(call, response);
                ComplainListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ComplainListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    @Override
    public void orderDetail(Map<String, String> map, DataSourceCallbacks.orderDetailCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestStoreModel requestStoreModel = new RequestStoreModel(1, 20, new RequestStoreModel.QueryMapBean(map.get("id")));
        // The whole map is serialized as the request body for orderDetail, so every key the caller
        // puts in it is sent.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().orderDetail(body).enqueue(new CommonCallback<OrderDetailResp>() {
            @Override
            public void onResponse(Call<OrderDetailResp> call, Response<OrderDetailResp> response) {
                super.onResponse(call, response);
                OrderDetailResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<OrderDetailResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });


    }

    /**
     * "path" is passed as the first argument to search and also stays in the serialized map, so
     * the server receives it in the body as well.
     */
    @Override
    public void search(Map<String, String> map, DataSourceCallbacks.SearchCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        String path = map.get("path");

        HttpMgr.getApi().search(path, body).enqueue(new CommonCallback<SearchListResp>() {
            @Override
            public void onResponse(Call<SearchListResp> call, Response<SearchListResp> response) {
                super.onResponse(call, response);
                SearchListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<SearchListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");
            }
        });

    }

    /**
     * Builds a RequestTimeLine from map.get("id") and the fixed arguments 1 and 20. The
     * OrderTimeLineResp data is delivered unchanged.
     */
    @Override
    public void orderTimeLine(Map<String, String> map, DataSourceCallbacks.OrderTimeLineCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestTimeLine requestTimeLine = new RequestTimeLine(1, 20, new RequestTimeLine.QueryMapBean(map.get("id")));
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(requestTimeLine));


        HttpMgr.getApi().orderTimeLine(body).enqueue(new CommonCallback<OrderTimeLineResp>() {
            @Override
            public void onResponse(Call<OrderTimeLineResp> call, Response<OrderTimeLineResp> response) {
                super.onResponse(call, response);
                OrderTimeLineResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<OrderTimeLineResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    @Override
    public void consumeTotal(Map<String, String> map, DataSourceCallbacks.consumeTotalCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestTimeLine requestTimeLine = new RequestTimeLine(1, 20, new RequestTimeLine.QueryMapBean(map.get("id")));
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(requestTimeLine));

        // Only the "bDate" and "eDate" entries reach the server, passed directly as arguments. A
        // missing key passes null for that argument.
        HttpMgr.getApi().clientConsumeTotal(map.get("bDate"), map.get("eDate")).enqueue(new CommonCallback<ConsumeTotalResp>() {
            @Override
            public void onResponse(Call<ConsumeTotalResp> call, Response<ConsumeTotalResp> response) {
                super.onResponse(call, response);
                ConsumeTotalResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ConsumeTotalResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON to forgetPwd. Success carries no data, so the no-argument onOk is
     * used.
     */
    @Override
    public void forgetPwd(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().forgetPwd(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON to delMemberAddress and reports success with the no-argument
     * onOk.
     */
    @Override
    public void delMemberAddress(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().delMemberAddress(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON. On success the SmsVerifyResp data goes to
     * smsVerificationCodeCallback unchanged.
     */
    @Override
    public void smsVerificationCode(Map<String, String> map, DataSourceCallbacks.smsVerificationCodeCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().smsVerificationCode(body).enqueue(new CommonCallback<SmsVerifyResp>() {
            @Override
            public void onResponse(Call<SmsVerifyResp> call, Response<SmsVerifyResp> response) {
                super.onResponse(call, response);
                SmsVerifyResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {

                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<SmsVerifyResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON to updateMobile and reports success with the no-argument onOk.
     */
    @Override
    public void updateMobile(Map<String, String> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().updateMobile(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON and, on success, hands only the first ConfigResp element to
     * ConfigCallback; any further elements are dropped.
     */
    @Override
    public void getCommonoptionValue(Map<String, String> map, DataSourceCallbacks.ConfigCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().getCommonoptionValue(body).enqueue(new CommonCallback<ConfigResp>() {
            @Override
            public void onResponse(Call<ConfigResp> call, Response<ConfigResp> response) {
                super.onResponse(call, response);
                ConfigResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        // As in productDetail, a null or empty list on success is reported as a
                        // failed response.
                        if (body.getData() != null && body.getData().size() > 0) {
                            callback.onOk(body.getData().get(0));
                        } else {
                            callback.onError(-2, "Response Failed");
                        }


                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<ConfigResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    @Override
    public void version(DataSourceCallbacks.UpdateAkCallback callback) {
        // The only input is Config.appId, passed as an argument. The method takes no parameters,
        // so every caller asks about the same app id.
        HttpMgr.getApi().version(Config.appId).enqueue(new CommonCallback<VersionResp>() {
            @Override
            public void onResponse(Call<VersionResp> call, Response<VersionResp> response) {
                super.onResponse(call, response);
                VersionResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<VersionResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Named for using coupons, but it calls waitGetCoupon and reads WaitCouponListResp. The data
     * is delivered through WaitCouponListCallback unchanged.
     */
    @Override
    public void waitUseCoupon(Map<String, String> map, DataSourceCallbacks.WaitCouponListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().waitGetCoupon(body).enqueue(new CommonCallback<WaitCouponListResp>() {
            @Override
            public void onResponse(Call<WaitCouponListResp> call, Response<WaitCouponListResp> response) {
                super.onResponse(call, response);
                WaitCouponListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<WaitCouponListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * The reply is a bare BaseResp with no data field, so on success the server's message text is
     * what reaches StringCallback's onOk.
     */
    @Override
    public void bindingCoupon(Map<String, String> map, DataSourceCallbacks.StringCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().bindingCoupon(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        // getMessage is passed here as the success value. It reaches the caller
                        // through onOk rather than onError, although it is the same field onError
                        // carries on refusal.
                        callback.onOk(body.getMessage());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the map as flat JSON and, on success, hands only the first CustomTotalResp element to
     * the callback.
     */
    @Override
    public void customTotal(Map<String, String> map, DataSourceCallbacks.CustomTotalCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().getCustomerTotal(body).enqueue(new CommonCallback<CustomTotalResp>() {
            @Override
            public void onResponse(Call<CustomTotalResp> call, Response<CustomTotalResp> response) {
                super.onResponse(call, response);
                CustomTotalResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        // As in kefu, a null or empty list on success is reported as a failed
                        // response.
                        if (body.getData() != null && body.getData().size() > 0) {
                            callback.onOk(body.getData().get(0));
                        } else {
                            callback.onError(-2, "Response Failed");
                        }
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<CustomTotalResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Takes no input. The empty map serializes to {}, so productMember always receives the same
     * empty JSON object as its body.
     */
    @Override
    public void vipList(DataSourceCallbacks.VipListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        Map<String, String> map = new HashMap<>();

        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().productMember(body).enqueue(new CommonCallback<VipListResp>() {
            @Override
            public void onResponse(Call<VipListResp> call, Response<VipListResp> response) {
                super.onResponse(call, response);
                VipListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<VipListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Wraps id in a one-entry map, so the body is a single JSON object. For example, id "7" sends
     * {"id":"7"}. The SaveOrderResp data goes to saveOrderCallback, the same path saveOrder uses.
     */
    @Override
    public void buyVipCard(String id, DataSourceCallbacks.saveOrderCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));


        HttpMgr.getApi().buyVipCard(body).enqueue(new CommonCallback<SaveOrderResp>() {
            @Override
            public void onResponse(Call<SaveOrderResp> call, Response<SaveOrderResp> response) {
                super.onResponse(call, response);
                SaveOrderResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<SaveOrderResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    @Override
    public void clientCountDiscount(String json, DataSourceCallbacks.SelectCouponResponseCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        Map<String, String> map = new HashMap<>();

        // The caller's json string is used as the request body unchanged. The SelectCouponResp
        // data is delivered as it arrives.
        RequestBody body = RequestBody.create(JSON, json);
        HttpMgr.getApi().clientCountDiscount(body).enqueue(new CommonCallback<SelectCouponResp>() {
            @Override
            public void onResponse(Call<SelectCouponResp> call, Response<SelectCouponResp> response) {
                super.onResponse(call, response);
                SelectCouponResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<SelectCouponResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Like vipList, it sends the empty object {} as the body. The result type matches
     * refreshUserInfo's, so LoginResp data reaches LoginDataCallback.
     */
    @Override
    public void getUserInfo(DataSourceCallbacks.LoginDataCallback callback) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        Map<String, String> map = new HashMap<>();

        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().getUserInfo(body).enqueue(new CommonCallback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                super.onResponse(call, response);
                LoginResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to clProductManage. Numbers and nested values keep their
     * JSON types, as in orderList.
     */
    @Override
    public void getHomeProduct(Map<String, Object> map, DataSourceCallbacks.HomeProductListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));


        Log.i("sfsfsf", "json=" + new Gson().toJson(map));
        HttpMgr.getApi().clProductManage(body).enqueue(new CommonCallback<HomeProductListResp>() {
            @Override
            public void onResponse(Call<HomeProductListResp> call, Response<HomeProductListResp> response) {
                super.onResponse(call, response);
                HomeProductListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<HomeProductListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });

    }

    /**
     * Takes no input and sends {} to clGetProductForHome. The HomeRecommendListResp data goes to
     * RecommendCallback unchanged.
     */
    @Override
    public void clGetRecommend(DataSourceCallbacks.RecommendCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");


        Map<String, String> map = new HashMap<>();

        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().clGetProductForHome(body).enqueue(new CommonCallback<HomeRecommendListResp>() {
            @Override
            public void onResponse(Call<HomeRecommendListResp> call, Response<HomeRecommendListResp> response) {
                super.onResponse(call, response);
                HomeRecommendListResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<HomeRecommendListResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to getMyAccount and passes the MyAccountResp data on
     * unchanged.
     */
    @Override
    public void myAccountList(Map<String, Object> map, DataSourceCallbacks.MyAccountListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        Log.i("smfb", "请求：" + new Gson().toJson(map));
        HttpMgr.getApi().getMyAccount(body).enqueue(new CommonCallback<MyAccountResp>() {
            @Override
            public void onResponse(Call<MyAccountResp> call, Response<MyAccountResp> response) {
                super.onResponse(call, response);
                MyAccountResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<MyAccountResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }


    /**
     * Sends the Object-valued map as JSON to getMyIntroduc. The IntroducResp data is delivered
     * unchanged.
     */
    @Override
    public void myIntroducList(Map<String, Object> map, DataSourceCallbacks.IntroducListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().getMyIntroduc(body).enqueue(new CommonCallback<IntroducResp>() {
            @Override
            public void onResponse(Call<IntroducResp> call, Response<IntroducResp> response) {
                super.onResponse(call, response);
                IntroducResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<IntroducResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to getSalesClbList and hands the CircleResp data to
     * CircleListCallback.
     */
    @Override
    public void getSalesClbList(Map<String, Object> map, DataSourceCallbacks.CircleListCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Log.i("sfsf", "=====" + new Gson().toJson(map));
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().getSalesClbList(body).enqueue(new CommonCallback<CircleResp>() {
            @Override
            public void onResponse(Call<CircleResp> call, Response<CircleResp> response) {
                super.onResponse(call, response);
                CircleResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<CircleResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to xiajia. Success carries no data, so the no-argument
     * onOk is used.
     */
    @Override
    public void xiajia(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().xiajia(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to clientCreateClbOrder. Success is reported without
     * data, unlike saveOrder, which returns SaveOrderResp data.
     */
    @Override
    public void clientCreateClbOrder(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        Log.i("sfsfsf", "body==" + new Gson().toJson(map));
        HttpMgr.getApi().clientCreateClbOrder(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to certification and reports success with the
     * no-argument onOk.
     */
    @Override
    public void certification(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().certification(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }


    /**
     * Sends the Object-valued map as JSON to checkPwd. Only success or failure is reported, since
     * a passing check calls the no-argument onOk.
     */
    @Override
    public void checkPwd(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().checkPwd(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to saveBankInfo and reports success with the no-argument
     * onOk.
     */
    @Override
    public void saveBankInfo(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().saveBankInfo(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON. On success the SaveOrderResp data goes to
     * saveOrderCallback, as in saveOrder and buyVipCard.
     */
    @Override
    public void clientCreateTopUpOrder(Map<String, Object> map, DataSourceCallbacks.saveOrderCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().clientCreateTopUpOrder(body).enqueue(new CommonCallback<SaveOrderResp>() {
            @Override
            public void onResponse(Call<SaveOrderResp> call, Response<SaveOrderResp> response) {
                super.onResponse(call, response);
                SaveOrderResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<SaveOrderResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to apiGetSalesAttr and passes the TabTitleResp data to
     * ApiGetSalesAttrCallback.
     */
    @Override
    public void apiGetSalesAttr(Map<String, Object> map, DataSourceCallbacks.ApiGetSalesAttrCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().apiGetSalesAttr(body).enqueue(new CommonCallback<TabTitleResp>() {
            @Override
            public void onResponse(Call<TabTitleResp> call, Response<TabTitleResp> response) {
                super.onResponse(call, response);
                TabTitleResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<TabTitleResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * The map must hold a non-null "type", because toString() is called on it directly. The "type"
     * entry is also serialized into the body along with everything else.
     */
    @Override
    public void msg(Map<String, Object> map, DataSourceCallbacks.MsgCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        Call<MsgResp> respCall;

        // Compares the text form of "type". An Integer 0 or the String "0" gives "0" and selects
        // noticeSystemApi, while 1, "00" or "" select noticeApi.
        if (!TextUtils.isEmpty(map.get("type").toString()) && "0".equals(map.get("type").toString())) {
            respCall = HttpMgr.getApi().noticeSystemApi(body);
        } else {
            respCall = HttpMgr.getApi().noticeApi(body);
        }

        // Both endpoints answer with MsgResp, so one callback handles either branch.
        respCall.enqueue(new CommonCallback<MsgResp>() {
            @Override
            public void onResponse(Call<MsgResp> call, Response<MsgResp> response) {
                super.onResponse(call, response);
                MsgResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<MsgResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to getNewOrder and passes the NewOrderMsgResp data on
     * unchanged.
     */
    @Override
    public void newOrderMsg(Map<String, Object> map, DataSourceCallbacks.getNewOrderCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().getNewOrder(body).enqueue(new CommonCallback<NewOrderMsgResp>() {
            @Override
            public void onResponse(Call<NewOrderMsgResp> call, Response<NewOrderMsgResp> response) {
                super.onResponse(call, response);
                NewOrderMsgResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<NewOrderMsgResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });

    }

    /**
     * Sends the Object-valued map as JSON to getMyClb. The MyClbInfoResp data is delivered as it
     * arrives.
     */
    @Override
    public void getMyClbInfo(Map<String, Object> map, DataSourceCallbacks.getMyClbInfoCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().getMyClb(body).enqueue(new CommonCallback<MyClbInfoResp>() {
            @Override
            public void onResponse(Call<MyClbInfoResp> call, Response<MyClbInfoResp> response) {
                super.onResponse(call, response);
                MyClbInfoResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<MyClbInfoResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to readNum. Success carries no data, so the no-argument
     * onOk is used.
     */
    @Override
    public void readNum(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().readNum(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to changePayPwd and reports success with the no-argument
     * onOk.
     */
    @Override
    public void changePayPwd(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().changePayPwd(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    @Override
    public void customerCheckIn(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        //customerCheckIn 签到
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The Object-valued map is serialized as JSON for customerCheckIn. A reply that succeeds
        // calls the no-argument onOk.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        HttpMgr.getApi().customerCheckIn(body).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                super.onResponse(call, response);
                BaseResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON. On success the TiXianResultResp data goes to
     * TiXianCallback unchanged.
     */
    @Override
    public void clientCreateCashOrder(Map<String, Object> map, DataSourceCallbacks.TiXianCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().clientCreateCashOrder(body).enqueue(new CommonCallback<TiXianResultResp>() {
            @Override
            public void onResponse(Call<TiXianResultResp> call, Response<TiXianResultResp> response) {
                super.onResponse(call, response);
                TiXianResultResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<TiXianResultResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

    /**
     * Sends the Object-valued map as JSON to clFlower. The CLFlowerResp data reaches
     * CLFlowerCallback as it arrives.
     */
    @Override
    public void clFlower(Map<String, Object> map, DataSourceCallbacks.CLFlowerCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));

        HttpMgr.getApi().clFlower(body).enqueue(new CommonCallback<CLFlowerResp>() {
            @Override
            public void onResponse(Call<CLFlowerResp> call, Response<CLFlowerResp> response) {
                super.onResponse(call, response);
                CLFlowerResp body = response.body();
                if (body != null) {
                    if (body.isSuccess()) {
                        callback.onOk(body.getData());
                    } else {
                        callback.onError(body.getCode(), body.getMessage());
                    }
                } else {
                    BaseResp resp = getBaseResp();
                    if (resp != null) {
                        callback.onError(resp.getCode(), resp.getMessage());
                    } else {

                        callback.onError(-2, "Response Failed");

                    }
                }

            }

            @Override
            public void onFailure(Call<CLFlowerResp> call, Throwable t) {
                super.onFailure(call, t);

                callback.onError(-1, "Network Failed");

            }
        });
    }

}

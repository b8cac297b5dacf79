/*
 * Declares the backend endpoints that ApiRetrofit turns into a Retrofit implementation. The
 * envelope converter unwraps the data for each Observable method, and BasePresenter.addDisposable
 * subscribes these methods on the io thread. When success is false, the converter throws
 * BaseException, which reaches onError. The three Call<ResponseBody> methods skip that converter,
 * so their success flag is not checked for them. Their enqueue callbacks arrive through the
 * main-thread callback executor.
 */
package com.torvovio.app.api;

import com.torvovio.app.bean.AppLatestVersionInfo;
import com.torvovio.app.bean.AreaCommontInfo;
import com.torvovio.app.bean.CustomerInfo;
import com.torvovio.app.bean.CustomerOrderListResp;
import com.torvovio.app.bean.EngineerDetails;
import com.torvovio.app.bean.EngineerOrderDetail;
import com.torvovio.app.bean.EngineerOrderList;
import com.torvovio.app.bean.EngineerOrderTakingResp;
import com.torvovio.app.bean.EqpCodeInfo;
import com.torvovio.app.bean.GroupInfo;
import com.torvovio.app.bean.GroupUserInfo;
import com.torvovio.app.bean.MyEngineerOrder;
import com.torvovio.app.bean.MyEngineerOrderDetailResp;
import com.torvovio.app.bean.MyEquipmentList;
import com.torvovio.app.bean.OrderComplete;
import com.torvovio.app.bean.OrderDetail;
import com.torvovio.app.bean.OrderQuotnList;
import com.torvovio.app.bean.QueryDictList;
import com.torvovio.app.bean.QuotnInfo;
import com.torvovio.app.bean.UserInfo;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * The backend service. Paths are api/<methodName>: POST with a JSON body, GET with the scalar as the
 * last path segment, multipart for uploads. Observable methods emit the envelope's data (see
 * ApiRetrofit); the Call methods get the raw envelope.
 */
public interface ApiServer {

    /**
     * With Object as the type, a null data arrives as "". Otherwise Gson returns whatever the JSON
     * holds: a map, a list, a string, a double or a boolean.
     */
    @POST("api/applyRepair")
    Observable<Object> applyRepair(@Body RequestBody body);

    /**
     * The id is a boxed Long, and Retrofit rejects a null path value when the call is made.
     */
    @GET("api/cancelOrder/{id}")
    Observable<Object> cancelOrder(@Path("id") Long id);

    @POST("api/chooseQuotUser")
    Observable<Object> chooseQuotUser(@Body RequestBody body);

    /**
     * Bean type: a null data is replaced by an empty JSON object, so the bean arrives with null
     * fields instead of an error.
     */
    @POST("api/commonDistrictList")
    Observable<AreaCommontInfo> commonDistrictList(@Body RequestBody body);

    /**
     * The int becomes its decimal text in the path, so 42 gives api/customerInfo/42.
     */
    @GET("api/customerInfo/{userId}")
    Observable<CustomerInfo> customerInfo(@Path("userId") int userId);

    @GET("api/customerOrderDetail/{orderId}")
    Observable<OrderDetail> customerOrderDetail(@Path("orderId") long orderId);

    @POST("api/customerOrderList")
    Observable<CustomerOrderListResp> customerOrderList(@Body RequestBody body);

    @POST("api/customerSave")
    Observable<UserInfo> customerSave(@Body RequestBody body);

    @GET("api/deleteGroup/{groupId}")
    Observable<Object> deleteGroup(@Path("groupId") int groupId);

    @POST("api/deleteMember")
    Observable<Object> deleteMember(@Body RequestBody body);

    @POST("api/engineerEngineerOrderList")
    Observable<MyEngineerOrder> engineerEngineerOrderList(@Body RequestBody body);

    @GET("api/engineerInfo/{userId}")
    Observable<EngineerDetails> engineerInfo(@Path("userId") int userId);

    @GET("api/engineerIsOrderTaking/{id}")
    Observable<EngineerOrderTakingResp> engineerIsOrderTaking(@Path("id") long id);

    @POST("api/engineerMaintainOrderComplete")
    Observable<Object> engineerMaintainOrderComplete(@Body RequestBody body);

    @GET("api/engineerOrderDetail/{id}")
    Observable<EngineerOrderDetail> engineerOrderDetail(@Path("id") long id);

    @POST("api/engineerOrderFail")
    Observable<Object> engineerOrderFail(@Body RequestBody body);

    @POST("api/engineerOrderList")
    Observable<EngineerOrderList> engineerOrderList(@Body RequestBody body);

    @POST("api/engineerOrderQuotn")
    Observable<Object> engineerOrderQuotn(@Body RequestBody body);

    @POST("api/engineerOrderStart")
    Observable<Object> engineerOrderStart(@Body RequestBody body);

    @POST("api/engineerPlanOrderComplete")
    Observable<Object> engineerPlanOrderComplete(@Body RequestBody body);

    @POST("api/engineerSave")
    Observable<Object> engineerSave(@Body RequestBody body);

    @POST("api/engineerUpdate")
    Observable<Object> engineerUpdate(@Body RequestBody body);

    @GET("api/engineerWorkOrderDetail/{id}")
    Observable<MyEngineerOrderDetailResp> engineerWorkOrderDetail(@Path("id") long id);

    /**
     * The code string is percent-encoded by Retrofit into this single path segment.
     */
    @GET("api/eqpCode/{code}")
    Observable<EqpCodeInfo> eqpCode(@Path("code") String code);

    /**
     * String data: a null data becomes "" rather than an error.
     */
    @POST("api/equipmentSave")
    Observable<String> equipmentSave(@Body RequestBody body);

    @POST("api/getLatestAppInfo")
    Observable<AppLatestVersionInfo> getLatestAppInfo(@Body RequestBody body);

    @POST("api/getLogin")
    Observable<UserInfo> getLogin(@Body RequestBody body);

    @POST("api/getLoginCode")
    Observable<String> getLoginCode(@Body RequestBody body);

    /**
     * No parameters. The caller is identified only by the token header that the ApiRetrofit
     * interceptor adds.
     */
    @GET("api/getUserInfo")
    Observable<UserInfo> getUserInfo();

    @POST("api/getUserSave")
    Observable<UserInfo> getUserSave(@Body RequestBody body);

    @POST("api/groupGueryMembers")
    Observable<GroupUserInfo> groupGueryMembers(@Body RequestBody body);

    @POST("api/groupSave")
    Observable<Object> groupSave(@Body RequestBody body);

    @POST("api/memberEnter")
    Observable<Object> memberEnter(@Body RequestBody body);

    @POST("api/myEquipmentList")
    Observable<MyEquipmentList> myEquipmentList(@Body RequestBody body);

    @POST("api/orderAssessmentSave")
    Observable<Object> orderAssessmentSave(@Body RequestBody body);

    @POST("api/orderQuotnList")
    Observable<OrderQuotnList> orderQuotnList(@Body RequestBody body);

    /**
     * List type: a null data becomes an empty list, because its raw type is a Collection.
     */
    @GET("api/orderStrategyList/{id}")
    Observable<List<OrderComplete>> orderStrategyList(@Path("id") int id);

    @POST("api/queryDictList")
    Observable<QueryDictList> queryDictList(@Body RequestBody body);

    /**
     * Same as above: a null data gives an empty list of groups.
     */
    @POST("api/queryGroups")
    Observable<List<GroupInfo>> queryGroups(@Body RequestBody body);

    @GET("api/quotnInfo/{id}")
    Observable<QuotnInfo> quotnInfo(@Path("id") long id);

    @POST("api/transferOrder")
    Observable<Object> transferOrder(@Body RequestBody body);

    @POST("api/updatePassword")
    Observable<UserInfo> updatePassword(@Body RequestBody body);

    /**
     * The converter factory declines ResponseBody, so the raw envelope arrives even when success
     * is false. Closing or reading the body is left to the caller.
     */
    @GET("api/tagListStar/{star}")
    Call<ResponseBody> tagListStar(@Path("star") String star);

    /**
     * A single part, which carries its own form name and file body.
     */
    @Multipart
    @POST("api/uploadMultiImg")
    Call<ResponseBody> uploadMultiImg(@Part MultipartBody.Part file);

    /**
     * Retrofit adds each element of the list as its own part, in list order.
     */
    @Multipart
    @POST("api/uploadMultiImgs")
    Call<ResponseBody> uploadMultiImgs(@Part List<MultipartBody.Part> files);
}

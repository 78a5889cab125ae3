/*
 * Declares the Retrofit contract for the order-ahead backend. Every call is a suspend function:
 * Retrofit builds an HTTP request from the annotated parameters and decodes the reply into a
 * nullable success model. The calls cover four areas. Store lookup covers availability, details
 * and search by address or by coordinates. Catalog browsing covers departments, products, product
 * detail, ingredients, promotions and search. The rest cover time slots, order creation, order
 * detail, recent items and SMS opt-in status. All calls share the companion constants for the path
 * prefix, the static authorization header and the names of the division header and email
 * parameter. The interface itself holds no state.
 */
package com.taltelin.mobile.orderAhead.provider.data

import com.taltelin.mobile.orderAhead.provider.data.models.CustomerSMSOptInSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.CustomerSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.DepartmentSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.DivisionSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.FreshDealsProductSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.IngredientSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.OrderDetailSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.OrderRequest
import com.taltelin.mobile.orderAhead.provider.data.models.OrderSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.OutageSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.ProductDetailSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.ProductSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.RecentOrdersSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.SearchSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.StoreListSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.StoreSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.TimeSlotAdvanceOrderSuccessResponse
import com.taltelin.mobile.orderAhead.provider.data.models.TimeSlotRequest
import com.taltelin.mobile.orderAhead.provider.data.models.TimeSlotSameDaySuccessResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most methods take a nullable division header and a nullable email, both defaulting to null.
 * Retrofit leaves out any header, query or form field whose value is null, so a caller that passes
 * neither gets a request without them. Required parameters follow these defaults, so callers that
 * skip the defaults must pass the required values as named arguments, for example
 * getStoreDetail(storeNumber = "123").
 */
interface OrderAheadService {

    /**
     * This is the only call that sends neither a division header nor an email, so the request
     * carries only the store id path segment and the static authorization header. Every path here
     * starts with a slash through ORDER_AHEAD_ENDPOINT. Retrofit therefore resolves each path
     * against the host of the configured base URL, not against any path that base URL already has.
     */
    @GET("$ORDER_AHEAD_ENDPOINT/v1/locationId/{storeId}")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun checkStoreAvailability(@Path("storeId") storeId: String): StoreSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/divisions")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getDivisions(
        @Query("Divisions") bannerDivisionCodes: String
    ): DivisionSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/stores/{storeNumber}")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getStoreDetail(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null
    ): StoreSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v2/ffo/stores/{storeNumber}/sections/{sectionNames}/departmentGroups")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getDepartments(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Path("sectionNames") sectionName: String = SECTION_NAME,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null
    ): DepartmentSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v2/stores/search")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getStoresByAddress(
        @Header(DIVISION_HEADER) division: String? = null,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Query("Address") address: String,
        @Query("Start") page: Int,
        @Query("MaxResults") limit: Int = 20,
        @Query("RadiusInMiles") radius: Int = 20
    ): StoreListSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v2/stores/search")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getStoresByLocation(
        @Header(DIVISION_HEADER) division: String? = null,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Query("Latitude") latitude: String,
        @Query("Longitude") longitude: String,
        @Query("Start") page: Int,
        @Query("MaxResults") limit: Int = 20,
        @Query("RadiusInMiles") radius: Int = 20
    ): StoreListSuccessResponse?

    @FormUrlEncoded
    @POST("$ORDER_AHEAD_ENDPOINT/v1/ffo/customers/create_guid")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getId(
        @Header(DIVISION_HEADER) division: String? = null,
        @Field(EMAIL_QUERY_PARAMETER) email: String?,
        @Field("DeviceId") deviceId: String
    ): CustomerSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/ffo/stores/{storeNumber}/departments/{departmentId}/products")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getProducts(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Path("departmentId") departmentId: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Query("includePriceVaries") priceVaries: Boolean = true
    ): ProductSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/ffo/stores/{storeNumber}/departments/{departmentId}/categories/{categoryId}/products/{productId}")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getProductDetail(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Path("departmentId") departmentId: String,
        @Path("categoryId") categoryId: String,
        @Path("productId") productId: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Query("includePriceVaries") priceVaries: Boolean = true
    ): ProductDetailSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/ffo/stores/{storeNumber}/departments/{departmentId}/categories/{categoryId}/products/{productId}/ingredients")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getIngredients(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNo: String,
        @Path("departmentId") departmentId: String,
        @Path("categoryId") categoryId: String,
        @Path("productId") productId: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null
    ): IngredientSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/ffo/stores/{storeNumber}/promo-products")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getFreshDealProducts(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Query("includePriceVaries") priceVaries: Boolean = true
    ): FreshDealsProductSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/ffo/stores/{storeNumber}")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun search(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Query("Search") searchQuery: String,
        @Query("includePriceVaries") priceVaries: Boolean = true
    ): SearchSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/ffo/check_outage")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getOutages(
        @Header(DIVISION_HEADER) division: String? = null,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null
    ): OutageSuccessResponse?

    @Headers(AUTHORIZATION_TOKEN)
    @POST("$ORDER_AHEAD_ENDPOINT/v1/ffo/stores/{storeId}/departments/first-available-date")
    suspend fun getAdvanceOrderTimeSlots(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeId") storeNumber: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Body reqBody: TimeSlotRequest,
    ): TimeSlotAdvanceOrderSuccessResponse?

    @Headers(AUTHORIZATION_TOKEN)
    @POST("$ORDER_AHEAD_ENDPOINT/v4/ffo/stores/{storeNumber}/orders")
    suspend fun createOrder(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Body orderRequest: OrderRequest,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Query("includePriceVaries") priceVaries: Boolean = true
    ): OrderSuccessResponse?

    @Headers(AUTHORIZATION_TOKEN)
    @POST("$ORDER_AHEAD_ENDPOINT/v2/ffo/stores/{storeId}/departments/timeslots")
    suspend fun getSameDayTimeSlots(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeId") storeNumber: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Body reqBody: TimeSlotRequest
    ): TimeSlotSameDaySuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v1/ffo/stores/{storeNumber}/orders/{orderId}")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getOrderDetail(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Path("orderId") orderId: String,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null
    ): OrderDetailSuccessResponse?

    @GET("$ORDER_AHEAD_ENDPOINT/v2/ffo/stores/{storeNumber}/recent-order-items")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getRecentOrders(
        @Header(DIVISION_HEADER) division: String? = null,
        @Path("storeNumber") storeNumber: String,
        @Query("GUID") guid: String?,
        @Query("ItemPage") page: Int,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Query("includePriceVaries") priceVaries: Boolean = true
    ): RecentOrdersSuccessResponse?

    @FormUrlEncoded
    @POST("$ORDER_AHEAD_ENDPOINT/v1/ffo/text-optin/status")
    @Headers(AUTHORIZATION_TOKEN)
    suspend fun getSMSOptInStatus(
        @Header(DIVISION_HEADER) division: String? = null,
        @Query(EMAIL_QUERY_PARAMETER) email: String? = null,
        @Field("phoneNumber") phoneNumber: String
    ): CustomerSMSOptInSuccessResponse?

    companion object {
        // This prefix is placed before each versioned route. The version differs by call, so v1,
        // v2 and v4 routes all sit under it, for example v2 for store search and v4 for
        // createOrder.
        private const val ORDER_AHEAD_ENDPOINT = "/mobilex/krogerfresh"
        // This holds the full "Name: value" form that @Headers expects, and every method attaches
        // it as a fixed header. Changing it changes the header sent on every request at once,
        // because no method supplies the token as a parameter.
        private const val AUTHORIZATION_TOKEN = "X-ApplicationAuthorizationToken: YOUR_APPLICATION_TOKEN"
        // This is the default for the sectionNames path segment of getDepartments. It is three
        // comma-separated section names sent as one segment, so the backend receives all three in
        // a single request unless the caller passes another value.
        private const val SECTION_NAME = "Fresh,Taltelin Fresh,Cooking with ClickList"
        // The same name is used in three ways. It is a query parameter on most GET and POST calls,
        // and a form field in getId. In getSMSOptInStatus it stays a query parameter even though
        // that request is form-encoded.
        private const val EMAIL_QUERY_PARAMETER = "Email"
        // This names the optional header that carries the division value. A caller that passes
        // null gets no header, not an empty one.
        private const val DIVISION_HEADER = "Division"
    }
}

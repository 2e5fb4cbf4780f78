/*
 * Declares the TrackIS HTTP endpoints as a Retrofit service and builds a working client for them.
 * Calling TrackISApi(activity) reads the server address from AppPreferences and sets up Gson with
 * custom Date adapters. It then wires in an OkHttp client that carries an ApiInterceptor for that
 * activity, fixed timeouts, a small connection pool, a wildcard-aware host name check and a TLS
 * 1.2 socket factory. Every endpoint is a suspend function returning a Retrofit Response, so HTTP
 * error codes come back as unsuccessful responses for the caller to check. Connection and
 * conversion failures surface as exceptions from the suspended call.
 */
package si.garleno.trackis.web

import android.app.Activity

import com.google.gson.GsonBuilder

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

import si.garleno.trackis.barcode.IFC
import si.garleno.trackis.customers.specifics.epcscandemo.RfidItem
import si.garleno.trackis.data.models.GeneralMessageResponse
import si.garleno.trackis.data.models.GetMenuRequest
import si.garleno.trackis.data.models.GetMenuResponse
import si.garleno.trackis.data.models.GetMobileSettingsResponse
import si.garleno.trackis.data.models.GetWorkPlaceSettingsResponse
import si.garleno.trackis.data.models.ReadPoint
import si.garleno.trackis.data.models.RfidHistoryResponse
import si.garleno.trackis.data.models.RfidPairingRequest
import si.garleno.trackis.data.models.SapBookingRequest
import si.garleno.trackis.data.models.StoreWebQueryRequest
import si.garleno.trackis.data.models.WorkOrderPairingRequest
import si.garleno.trackis.data.models.WorkOrderPairingResponse
import si.garleno.trackis.interceptor.ApiInterceptor
import si.garleno.trackis.preferences.AppPreferences
import si.garleno.trackis.supportclasses.DateDeserializer
import si.garleno.trackis.supportclasses.DateSerializer
import si.garleno.trackis.supportclasses.TrustManager

/**
 * Each path starts with "/", so Retrofit resolves it against the host root of the base URL. Any
 * path segment in the configured server address is dropped rather than used as a prefix.
 */
interface TrackISApi {

    @POST("/TrackIS_Service/GetMenu")
    suspend fun getUserMenu(@Body getMenuRequest: GetMenuRequest): Response<GetMenuResponse>

    @POST("/TrackIS_Service/StoreWebQueryAndResponse")
    suspend fun sendWebQuery(@Body storeWebQueryRequest: StoreWebQueryRequest): Response<Boolean>

    @GET("/TrackIS_Service/GetReadPoints")
    suspend fun getReadPoints(): Response<List<ReadPoint>>

    @GET("/TrackIS_Service/GetUserForPin")
    suspend fun validatePin(@Query("pin") pin: String): Response<Int>

    @GET("/TrackIS_Service/GetMobileSettings")
    suspend fun getMobileSettings(@Query("mobile_setting_id") id: Int): Response<ArrayList<GetMobileSettingsResponse>>

    @GET("/TrackIS_Service/CheckServiceAvailability")
    suspend fun checkServiceAvailability(): Response<ResponseBody>

    // Wash input and output
    @GET("/TrackIS_Service/TPVPralnicaInPrese/ProcessWashIn")
    suspend fun washInputBrezina(@Query("workPlaceBarcode") workPlaceBarcode: String,
                                 @Query("roof") roof: String): Response<String>

    // Wash input and output
    @GET("/TrackIS_Service/TPVPralnicaInPrese/ProcessWashOut")
    suspend fun washOutputBrezina(@Query("workPlaceBarcode") workPlaceBarcode: String,
                                  @Query("roof") roof: String): Response<String>

    @GET("/TrackIS_Service/TPVPralnicaInPrese/PressInput")
    suspend fun pressInput(@Query("workPlaceBarcode") workPlaceBarcode: String,
                           @Query("binNumber") binNumber: Int,
                           @Query("externalRoof") externalRoof: String): Response<String>

    @GET("/TrackIS_Service/TPVPralnicaInPrese/PressOutputHandheld")
    suspend fun sendOutputRoofIdentification(@Query("binBarcode") binBarcode: String,
                                             @Query("roof") roof: String): Response<String>

    /**
     * Callers that omit hoursBack send hoursBack=8 to the server.
     */
    @GET("/TrackIS_Service/TPVPralnicaInPrese/GetFailedSAPRequests")
    suspend fun getFailedSAPRequests(@Query("hoursBack") hoursBack: Int = 8):
            Response<List<SapBookingRequest>>

    /**
     * The workcenter default is sent exactly as written whenever the caller leaves it out. The
     * deactivate call below takes the same parameters with the same default.
     */
    @GET("/TrackIS_Service/TPVPralnicaInPrese/PressStackerOnInputActivate")
    suspend fun pressStackerOnInputActivate(@Query("workPlaceBarcode") workPlaceBarcode: String,
                                            @Query("binNumber") binNumber: Int,
                                            @Query("workcenter") workcenter:String = "128xxx"): Response<String>

    @GET("/TrackIS_Service/TPVPralnicaInPrese/PressStackerOnInputDeactivate")
    suspend fun pressStackerOnInputDeactivate(
                                            @Query("workPlaceBarcode") workPlaceBarcode: String,
                                            @Query("binNumber") binNumber: Int,
                                            @Query("workcenter") workcenter: String = "128xxx"): Response<String>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null id or ip is not sent at
     * all. removeRegistration is always present.
     */
    @GET("/TrackIS_Service/OdeloGate/RegisterMonitor")
    suspend fun getOdeloRegisterMonitor(@Query("readPointId") id: Int?,
                                        @Query("IP") ip: String?,
                                        @Query("removeRegistration") removeRegistration: Boolean): Response<ResponseBody>

    @GET("/TrackIS_Service/WorkPlaceSettings/GetWorkPlaceSettingsForBinBarcode")
    suspend fun getWorkPlaceSettingsForBinBarcode(@Query("binBarcode") binBarcode: String):
            Response<ArrayList<GetWorkPlaceSettingsResponse>>

    @GET("/TrackIS_Service/WorkPlaceSettings/GetWorkPlaceSettingsForBarcode")
    suspend fun getWorkPlaceSettingsForBarcode(@Query("barcode") barcode: String):
            Response<ArrayList<GetWorkPlaceSettingsResponse>>

    @GET("/TrackIS_Service/DownloadAPK/GetFileByName")
    @Streaming
    suspend fun downloadApk(@Query("filename") filename: String): Response<ResponseBody>

    @GET("/TrackIS_Service/DownloadAPK/GetAPKFileList")
    suspend fun getApkFileList(): Response<List<String>>

    @GET("/TrackIS_Service/RFIDPairing/GetPairedValueForRfidTag")
    suspend fun getPairedValue(@Query("rfid") rfid: String): Response<String>

    /**
     * The tag list is serialized by Gson as a JSON array in the request body. That is why this
     * lookup uses POST while the single-tag lookup above passes its tag as a GET query.
     */
    @POST("/TrackIS_Service/RFIDPairing/GetPairedValuesForRfidTags")
    suspend fun getPairedValuesForRfidTags(@Body rfidList: List<String>): Response<List<RfidItem>>

    @POST("/TrackIS_Service/RFIDPairing/PairRfidWithRfidLabel")
    suspend fun sendRfidPairingData(@Body pairData: RfidPairingRequest):
            Response<GeneralMessageResponse>

    @POST("/TrackIS_Service/RFIDPairing/UpdateRfidPairing")
    suspend fun updateRfidPairingData(@Body pairData: RfidPairingRequest):
            Response<GeneralMessageResponse>

    @GET("/TrackIS_Service/KolektorJUB/GetRFIDLinkData")
    suspend fun loadDataPage(@Query("page") page: Int, @Query("numberOfRecords") numberOfRecords: Int):
            Response<RfidHistoryResponse>

    @POST("/TrackIS_Service/KolektorJUB/PairRfidWithWorkOrder")
    suspend fun sendWorkOrderData(@Body pairData: WorkOrderPairingRequest):
            Response<WorkOrderPairingResponse>


    companion object {

        // This is a getter, not a stored value, so each invoke call reads the current preference.
        // A changed server address takes effect only for clients built afterwards; already built
        // clients keep their old base URL.
        private val serverUrl: String
            get() = AppPreferences.serverAddressUrl

        operator fun invoke(activity: Activity): TrackISApi {
            // Both adapters are registered for Date, so Date fields in request and response bodies
            // go through them instead of Gson's default date handling.
            val gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateDeserializer())
                .registerTypeAdapter(Date::class.java, DateSerializer()).create()
            // Retrofit's baseUrl throws IllegalArgumentException for an address it cannot parse,
            // so an invalid stored address fails here. Each invoke builds a fresh OkHttpClient
            // with its own connection pool.
            return Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttpClientBuilder(ApiInterceptor(activity)).build())
                .build()
                .create(TrackISApi::class.java)
        }

        // This returns the builder rather than a client, so the caller finishes it with build().
        // The TLS socket factory is applied last, and only when its context was created.
        private fun createOkHttpClientBuilder(interceptor: ApiInterceptor): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()

            // add interceptor
            builder.interceptors().add(interceptor)

            // set timeouts
            val ms = TimeUnit.MILLISECONDS
            // Timeout values from IFC are taken as milliseconds. The pool set below keeps at most
            // 5 idle connections and closes each after 15000 ms (15 s) of idleness.
            builder.connectTimeout(IFC.CONNECTION_TIMEOUT.toLong(), ms)
            builder.readTimeout(IFC.READ_TIMEOUT.toLong(), ms)
            builder.writeTimeout(IFC.WRITE_TIMEOUT.toLong(), ms)

            // set connection pool
            builder.connectionPool(ConnectionPool(5, 15000, TimeUnit.MILLISECONDS))

            // certificate CN (with '*' as a wildcard) or the platform's host name check
            builder.hostnameVerifier(TrustManager.wildcardHostnameVerifier())

            // TLS 1.2, checked against the platform's trusted certificates
            var sslContext: SSLContext? = null
            // The first of these trust managers is paired with the socket factory below, so the
            // array must hold at least one element.
            val trustManagers: Array<X509TrustManager> = TrustManager.getTrustManagers()
            try {
                sslContext = SSLContext.getInstance("TLSv1.2")
                // Passing null for the key managers means no client certificate is offered. Only
                // the server's certificates are checked, against trustManagers.
                sslContext.init(null, trustManagers, SecureRandom())
            } catch (e: NoSuchAlgorithmException) {
                // On these failures the exception is only printed, and building the client goes
                // on.
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }

            // When getInstance failed, sslContext is still null and OkHttp keeps its default
            // socket factory and trust checks. OkHttp needs the trust manager that matches the
            // factory to clean certificate chains, hence trustManagers[0].
            sslContext?.let { builder.sslSocketFactory(it.socketFactory, trustManagers[0]) }
            return builder
        }
    }

}

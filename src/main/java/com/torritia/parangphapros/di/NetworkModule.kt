/*
 * Builds the app's HTTP stack: the system Wi-Fi and connectivity managers, an OkHttpClient
 * carrying five interceptors, one Retrofit on top of that client, and one Retrofit proxy per API
 * interface. Data flows from the Application context and WifiService into the client, from the
 * client into Retrofit, and from Retrofit into every API provider, so Dagger builds them in that
 * order on first request. Retrofit and all API proxies are singletons sharing one client, while
 * the managers and the client provider are unscoped.
 */
package com.torritia.parangphapros.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.torritia.parangphapros.data.source.remote.network.AbsentApi
import com.torritia.parangphapros.data.source.remote.network.ApplicationSettingsApi
import com.torritia.parangphapros.data.source.remote.network.BroadcastApi
import com.torritia.parangphapros.data.source.remote.network.ChannelApi
import com.torritia.parangphapros.data.source.remote.network.CustomerApi
import com.torritia.parangphapros.data.source.remote.network.CustomerCategoryApi
import com.torritia.parangphapros.data.source.remote.network.DashboardApi
import com.torritia.parangphapros.data.source.remote.network.GeofenceApi
import com.torritia.parangphapros.data.source.remote.network.HistoryApi
import com.torritia.parangphapros.data.source.remote.network.HolidayApi
import com.torritia.parangphapros.data.source.remote.network.LeaveApi
import com.torritia.parangphapros.data.source.remote.network.LeavePlanApi
import com.torritia.parangphapros.data.source.remote.network.LocationApi
import com.torritia.parangphapros.data.source.remote.network.LoginApi
import com.torritia.parangphapros.data.source.remote.network.NooRestrictionApi
import com.torritia.parangphapros.data.source.remote.network.ProductApi
import com.torritia.parangphapros.data.source.remote.network.SalesmanSupportingFilesApi
import com.torritia.parangphapros.data.source.remote.network.SurveyApi
import com.torritia.parangphapros.data.source.remote.network.UploadApi
import com.torritia.parangphapros.data.source.remote.network.UploadLeaveApi
import com.torritia.parangphapros.data.source.remote.network.UserApi
import com.torritia.parangphapros.data.source.remote.network.VisitApi
import com.torritia.parangphapros.di.interceptor.ConnectivityInterceptor
import com.torritia.parangphapros.di.interceptor.HeaderInterceptor
import com.torritia.parangphapros.di.interceptor.HeaderVersionCodeInterceptor
import com.torritia.parangphapros.di.interceptor.TimeoutInterceptor
import com.torritia.parangphapros.di.interceptor.TokenInterceptor
import com.torritia.parangphapros.service.WifiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Unscoped, so Dagger calls this for every injection point. The cast is non-null, so a null
     * from getSystemService would throw at injection rather than hand out a null manager.
     */
    @Provides
    fun provideWifiManager(
        @ApplicationContext context: Context
    ): WifiManager {
        return context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    /**
     * Same pattern as the Wi-Fi provider: unscoped, with a non-null cast on the system service
     * lookup.
     */
    @Provides
    fun provideConnectivityManager(
        @ApplicationContext context: Context
    ): ConnectivityManager {
        return context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        wifiService: WifiService
    ): OkHttpClient {
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back, so TokenInterceptor sees the request first and HeaderVersionCodeInterceptor last;
        // reordering changes what each one sees. One WifiService instance feeds both the token and
        // connectivity interceptors. Connect and read limits are 180 seconds each, while write and
        // whole-call timeouts stay at OkHttp defaults.
        return OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(context, wifiService))
            .addInterceptor(ConnectivityInterceptor(wifiService))
            .addInterceptor(TimeoutInterceptor())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(HeaderVersionCodeInterceptor())
            .connectTimeout(180L, TimeUnit.SECONDS)
            .readTimeout(180L, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(
        client: OkHttpClient
    ): Retrofit {
        // The base URL is read from the JVM system property only when this singleton is first
        // built. Retrofit throws IllegalArgumentException if the value is not a valid HTTP URL or
        // its path does not end in "/". Gson converts request and response bodies.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://api.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        return retrofit
    }

    @Singleton
    @Provides
    fun provideLoginApi(retrofit: Retrofit): LoginApi{
        return retrofit.create(LoginApi::class.java)
    }

    @Singleton
    @Provides
    fun provideVisitApi(retrofit: Retrofit): VisitApi{
        return retrofit.create(VisitApi::class.java)
    }

    @Singleton
    @Provides
    fun provideCustomerApi(retrofit: Retrofit): CustomerApi{
        return retrofit.create(CustomerApi::class.java)
    }

    @Singleton
    @Provides
    fun provideUploadApi(retrofit: Retrofit): UploadApi{
        return retrofit.create(UploadApi::class.java)
    }

    @Singleton
    @Provides
    fun provideProductApi(retrofit: Retrofit): ProductApi{
        return retrofit.create(ProductApi::class.java)
    }

    @Singleton
    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi{
        return retrofit.create(UserApi::class.java)
    }

    @Singleton
    @Provides
    fun provideDashboardApi(retrofit: Retrofit): DashboardApi{
        return retrofit.create(DashboardApi::class.java)
    }

    @Singleton
    @Provides
    fun provideNooRestrictionApi(retrofit: Retrofit): NooRestrictionApi{
        return retrofit.create(NooRestrictionApi::class.java)
    }

    @Singleton
    @Provides
    fun provideChannelApi(retrofit: Retrofit): ChannelApi{
        return retrofit.create(ChannelApi::class.java)
    }

    /**
     * Dagger keys bindings by return type, not method name, so this supplies CustomerCategoryApi
     * despite the shorter name.
     */
    @Singleton
    @Provides
    fun provideCustomerCategory(retrofit: Retrofit): CustomerCategoryApi{
        return retrofit.create(CustomerCategoryApi::class.java)
    }

    /**
     * Likewise, this is the GeofenceApi binding.
     */
    @Singleton
    @Provides
    fun provideGeofence(retrofit: Retrofit): GeofenceApi{
        return retrofit.create(GeofenceApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAbsentApi(retrofit: Retrofit): AbsentApi{
        return retrofit.create(AbsentApi::class.java)
    }

    /**
     * Any injection of HistoryApi gets this proxy, whatever the method name says.
     */
    @Singleton
    @Provides
    fun provideSalesOrderHistoryApi(retrofit: Retrofit): HistoryApi{
        return retrofit.create(HistoryApi::class.java)
    }

    @Singleton
    @Provides
    fun provideApplicationSettingsApi(retrofit: Retrofit): ApplicationSettingsApi{
        return retrofit.create(ApplicationSettingsApi::class.java)
    }

    @Singleton
    @Provides
    fun provideSalesmanSupportingFilesApi(retrofit: Retrofit): SalesmanSupportingFilesApi{
        return retrofit.create(SalesmanSupportingFilesApi::class.java)
    }

    @Singleton
    @Provides
    fun provideLocationApi(retrofit: Retrofit): LocationApi{
        return retrofit.create(LocationApi::class.java)
    }

    @Singleton
    @Provides
    fun provideLeavePlanApi(retrofit: Retrofit): LeavePlanApi{
        return retrofit.create(LeavePlanApi::class.java)
    }

    @Singleton
    @Provides
    fun provideUploadLeaveApi(retrofit: Retrofit): UploadLeaveApi{
        return retrofit.create(UploadLeaveApi::class.java)
    }

    @Singleton
    @Provides
    fun provideLeaveApi(retrofit: Retrofit): LeaveApi{
        return retrofit.create(LeaveApi::class.java)
    }

    @Singleton
    @Provides
    fun provideBroadcastApi(retrofit: Retrofit): BroadcastApi{
        return retrofit.create(BroadcastApi::class.java)
    }

    @Singleton
    @Provides
    fun provideHolidayApi(retrofit: Retrofit): HolidayApi{
        return retrofit.create(HolidayApi::class.java)
    }

    /**
     * Adding an API means one more method of this shape; providing the same type twice in this
     * component is a Dagger compile error.
     */
    @Singleton
    @Provides
    fun provideSurveyApi(retrofit: Retrofit): SurveyApi{
        return retrofit.create(SurveyApi::class.java)
    }
}

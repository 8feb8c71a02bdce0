/*
 * Builds the networking layer: a cookie store backed by the cookie preferences, and five REST API
 * clients created by RestClient. Four of the clients use the shared Gson from AppModule, and the
 * NetMetrix client uses the cookie store. Every binding is a singleton of AppComponent, including
 * a date formatter for the API's date strings.
 */
package ch.brivetro.fuw.di

import android.content.SharedPreferences
import ch.brivetro.fuw.communication.AuthorizationAPI
import ch.brivetro.fuw.communication.EntitlementsApi
import ch.brivetro.fuw.communication.FuwApi
import ch.brivetro.fuw.communication.FuwSpecialApi
import ch.brivetro.fuw.communication.NetMetrixApi
import ch.brivetro.fuw.communication.RestClient
import ch.brivetro.fuw.communication.cookies.PersistentCookieStore
import ch.brivetro.fuw.di.qualifier.ApiDateFormatter
import ch.brivetro.fuw.di.qualifier.CookieSharedPreferences
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@Module
class NetworkingModule {

    @Provides
    @Singleton
    @ApiDateFormatter
    fun apiDateFormatter(): DateTimeFormatter {
        // Year-month-day pattern with no time part; text that carries extra characters, such as a
        // time, fails to parse.
        return DateTimeFormat.forPattern("yyyy-MM-dd")
    }

    @Singleton
    @Provides
    fun providePersistenceCookieStore(
        @CookieSharedPreferences preferences: SharedPreferences
    ) = PersistentCookieStore(preferences)

    @Singleton
    @Provides
    fun provideNetMetrixApi(cookieStore: PersistentCookieStore): NetMetrixApi {
        // Only this client receives the cookie store, so cookies persisted in the cookie
        // preferences flow through this API.
        return RestClient.createNetMetrixApi(cookieStore)
    }

    @Singleton
    @Provides
    fun provideEntitlementsApi(gson: Gson): EntitlementsApi {
        return RestClient.createEntitlementsApi(gson)
    }

    @Singleton
    @Provides
    fun provideAuthorizationApi(gson: Gson): AuthorizationAPI {
        return RestClient.createAuthorizationApi(gson)
    }

    @Singleton
    @Provides
    fun provideFuwSpecialApi(gson: Gson): FuwSpecialApi {
        return RestClient.createFuwSpecialApi(gson)
    }

    @Singleton
    @Provides
    fun provideFuwApi(gson: Gson): FuwApi {
        return RestClient.createFuwApi(gson)
    }
}

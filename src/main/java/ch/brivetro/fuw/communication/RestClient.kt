package ch.brivetro.fuw.communication

import ch.brivetro.fuw.communication.cookies.PersistentCookieStore
import com.google.gson.Gson
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP Client.
 */
object RestClient {

    /**
     * The identity service's base URL; its login page opens in the browser.
     */
    val authorizationBaseUrl get() = server("https://abo-digital.publisher.example/identity-service/")

    /**
     * With the JVM system property fuw.server set (e.g. http://127.0.0.1:8080), [url] keeps its
     * path and takes that server's scheme, host and port; unset, [url] stays as it is.
     */
    private fun server(url: String): String =
        System.getProperty("fuw.server")?.let { URI(it).resolve(URI(url).rawPath).toString() } ?: url

    /**
     * Responsible for building a valid [OkHttpClient] and injection the necessary [Interceptor]s.
     *
     * @param persistentCookieStore A cookie provider.
     *
     * @return a [OkHttpClient] to be used with the Retrofit Instance.
     */
    private fun buildCookieClient(persistentCookieStore: PersistentCookieStore): OkHttpClient {

        // ACCEPT_ALL stores every cookie the server sets in the given store and sends it back on
        // later requests.
        val builder = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(CookieManager(persistentCookieStore, CookiePolicy.ACCEPT_ALL)))

        //The build environment is fixed to production, so the test header is never added
        if ("production" == "staging") {
            builder.addInterceptor(::useTestMatrix)
        }

        return builder.build()
    }

    /**
     * Intercepts the [chain] and adds a specialized header, a "FuW-Test" header.
     *
     * @param chain The interceptor chain that will be intercept and modified
     *
     * @return a [Response] with the new adjustments.
     */
    private fun useTestMatrix(chain: Interceptor.Chain): Response {
        // addHeader appends, so a FuW-Test header already on the request would be sent twice.
        val testRequest = chain.request().newBuilder().addHeader("FuW-Test", "Active").build()
        return chain.proceed(testRequest)
    }

    /**
     * Responsible for building a valid [OkHttpClient] and injection the necessary [Interceptor]s.
     *
     * @return a [OkHttpClient] to be used with the Retrofit Instance.
     */
    private fun buildTestingClient(): OkHttpClient {

        // This client has no cookie jar, so it neither stores nor sends cookies.
        val builder = OkHttpClient.Builder()

        //The build environment is fixed to production, so the test header is never added
        if ("production" == "staging") {
            builder.addInterceptor(::useTestMatrixAlt)
        }

        return builder.build()
    }

    /**
     * Intercepts the [chain] and adds a specialized header, a "FuW-Test" header.
     *
     * @param chain The interceptor chain that will be intercept and modified
     *
     * @return a [Response] with the new adjustments.
     */
    private fun useTestMatrixAlt(chain: Interceptor.Chain): Response {
        val testRequest = chain.request().newBuilder().addHeader("FuW-Test", "Active").build()
        return chain.proceed(testRequest)
    }

    /**
     * Builds and create the authorization api instance.
     *
     * @return the [AuthorizationAPI] service.
     */
    fun createAuthorizationApi(gson: Gson): AuthorizationAPI {

        // Each create call builds its own OkHttpClient, so the services share no connection pool
        // or dispatcher.
        val okHttpClient = buildTestingClient()

        // Retrofit requires the base URL to end in "/". Relative paths such as "front" are
        // appended after its last segment.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(authorizationBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(AuthorizationAPI::class.java)
    }

    /**
     * Builds and create the entitlements api instance.
     *
     * @return the [EntitlementsApi] service.
     */
    fun createEntitlementsApi(gson: Gson): EntitlementsApi {

        val okHttpClient = buildTestingClient()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(server("https://gateway.media-group.example/entitlement-service/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(EntitlementsApi::class.java)
    }

    /**
     * Builds and create the main api instance.
     *
     * @return the [FuwApi] service.
     */
    fun createFuwApi(gson: Gson): FuwApi {

        val okHttpClient = buildTestingClient()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(server("https://wp.publisher.example/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(FuwApi::class.java)
    }

    /**
     * Builds and create the "Special Service" api instance.
     *
     * @return the [FuwSpecialApi] service.
     */
    fun createFuwSpecialApi(gson: Gson): FuwSpecialApi {

        val okHttpClient = buildTestingClient()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(server("https://special-work.publisher.example/api/app-news/"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(FuwSpecialApi::class.java)
    }

    /**
     * Builds and create the NetMetrix api instance.
     *
     * @return the [NetMetrixApi] service.
     */
    fun createNetMetrixApi(persistentCookieStore: PersistentCookieStore): NetMetrixApi {

        val okHttpClient = buildCookieClient(persistentCookieStore)

        // No converter factory is added. This only works because NetMetrixApi returns Call<Void>,
        // which Retrofit handles itself. A method with a body type would need a converter.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(server("https://fininfo-ssl.wemfbox.ch/cgi-bin/ivw/CP/"))
            .build()

        return retrofit.create(NetMetrixApi::class.java)
    }
}

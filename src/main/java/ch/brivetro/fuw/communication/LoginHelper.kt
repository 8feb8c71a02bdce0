/*
 * Runs the browser-based sign-in and keeps the resulting tokens and entitlements in AuthStore.
 * login opens the login page with a redirect to the app's callback URI. onCallback receives the
 * URI that the redirect delivers, exchanges its code for tokens on a background coroutine, and
 * then calls renewEntitlements. renewEntitlements asks the entitlements service using the
 * signed-in tokens, or else an anonymous purchase token kept in the default shared preferences,
 * and decodes the returned JWT into an EntitlementsBundle. logout clears both stored values.
 */
package ch.brivetro.fuw.communication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import ch.brivetro.fuw.communication.model.EntitlementsBundle
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.utility.AuthStore
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import com.auth0.jwt.JWT
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Signs the user in through the identity service's login page and keeps the tokens and the
 * entitlements in [AuthStore].
 */
@Singleton
class LoginHelper @Inject constructor(
    private val authorizationApi: AuthorizationAPI,
    private val entitlementsApi: EntitlementsApi,
    private val gson: Gson,
    private val authStore: AuthStore,
    private val firebaseAnalytics: FirebaseAnalyticsWrapper,
    @ApplicationContext private val applicationContext: Context
) {
    companion object {
        private const val LOGIN_PATH = "login"
        private const val PARAMETER_REDIRECT_URI = "redirect_uri"
        private const val PARAMETER_CODE = "code"
        private const val PARAMETER_GRANT_TYPE = "grant_type"
        private const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
        /**
         * The same value is sent as redirect_uri in the login URL and again in the token exchange.
         */
        private const val CALLBACK_URI = "ch.brivetro.fuw.auth://callback"
        private const val ANONYMOUS_ENTITLEMENT_TOKEN_SHARED_PREFERENCES_KEY = "ANONYMOUS_ENTITLEMENT_TOKEN_SHARED_PREFERENCES_KEY"
    }

    /**
     * Looked up again on each access, not cached. Reads and writes both go to the default
     * preferences of the application context.
     */
    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    /**
     * Opens the login page in the browser; without a browser, only the analytics event is logged.
     */
    suspend fun login(context: Context) {
        // The path is appended to the base URL as plain text, so the base must end with a slash.
        // For example, a base ending in auth/ gives auth/login followed by the redirect_uri query
        // parameter.
        val loginUri = Uri.parse(RestClient.authorizationBaseUrl + LOGIN_PATH).buildUpon()
            .appendQueryParameter(PARAMETER_REDIRECT_URI, CALLBACK_URI).build()
        val intent = Intent(Intent.ACTION_VIEW, loginUri)
        if (ExternalUrlChecker(applicationContext).canUrlBeOpenedByAnInstalledApplication(intent)) {
            context.startActivity(intent)
        } else {
            firebaseAnalytics.logBrowserError("login")
        }
    }

    fun logout(activity: Activity) {
        authStore.tokens = null
        authStore.entitlements = null
    }

    /**
     * Exchanges the callback's code for tokens, then renews the entitlements.
     */
    fun onCallback(uri: Uri) {
        // A callback without a code parameter does nothing: no tokens are stored and the
        // entitlements are not renewed.
        val code = uri.getQueryParameter(PARAMETER_CODE) ?: return
        GlobalScope.launch {
            try {
                // A null response ends the coroutine without touching the stored tokens or
                // entitlements.
                val tokens = authorizationApi.getTokens(mapOf(
                    PARAMETER_GRANT_TYPE to GRANT_TYPE_AUTHORIZATION_CODE,
                    PARAMETER_CODE to code,
                    PARAMETER_REDIRECT_URI to CALLBACK_URI
                )) ?: return@launch
                authStore.tokens = tokens
                // The tokens are stored before the ID token is decoded. If decoding fails, the
                // catch ends the coroutine and skips the renewal, but the new tokens stay stored.
                firebaseAnalytics.logLoginEvent(payload(tokens.idToken, IdToken::class.java).email)
            } catch (e: Exception) {
                Timber.w(e, "token exchange failed")
                return@launch
            }
            // Reached only after a successful exchange and login event, so the entitlements
            // request sees the new tokens.
            renewEntitlements()
        }
    }

    /**
     * Asks with the stored tokens, else with a stored anonymous purchase token. A failed request
     * keeps the entitlements stored before.
     */
    suspend fun renewEntitlements() {
        val tokens = authStore.tokens
        val anonymousToken = preferences.getString(ANONYMOUS_ENTITLEMENT_TOKEN_SHARED_PREFERENCES_KEY, null)
        try {
            // Signed-in tokens take priority over the anonymous token. With neither, answer is
            // null and the stored entitlements are cleared.
            val answer = when {
                tokens != null -> entitlementsApi.getEntitlements(tokens)
                anonymousToken != null -> entitlementsApi.getAnonymousEntitlements(
                    Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                    anonymousToken
                )
                else -> null
            }
            // The bundle is decoded from the JWT payload, and the raw JWT itself is kept in its
            // token field.
            authStore.entitlements = answer?.let { payload(it, EntitlementsBundle::class.java).copy(token = it) }
        } catch (e: Exception) {
            Timber.w(e, "renewing entitlements failed")
        }
    }

    /**
     * The token is written before the renewal so that renewEntitlements can read it. If tokens are
     * also stored, they are still used instead of it.
     */
    suspend fun storeAnonymousEntitlementToken(token: String) {
        preferences.edit().putString(ANONYMOUS_ENTITLEMENT_TOKEN_SHARED_PREFERENCES_KEY, token).apply()
        renewEntitlements()
    }

    fun removeAnonymousEntitlementToken() {
        preferences.edit().remove(ANONYMOUS_ENTITLEMENT_TOKEN_SHARED_PREFERENCES_KEY).apply()
    }

    /**
     * Reads the JSON payload of a JWT, which is base64url-encoded.
     */
    private fun <T> payload(jwt: String, type: Class<T>): T =
        gson.fromJson(String(Base64.decode(JWT.decode(jwt).payload, Base64.URL_SAFE)), type)
}

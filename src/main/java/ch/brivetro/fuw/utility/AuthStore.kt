/*
 * Persists auth tokens and entitlements as Gson JSON in shared preferences, and exposes the
 * resulting premium access level as LiveData. Setting entitlements stores them and then posts a
 * freshly resolved access type, so observers see each change. Setting tokens posts nothing.
 * userName is decoded only once, at construction, so it does not follow later token changes.
 */
package ch.brivetro.fuw.utility

import android.content.SharedPreferences
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.brivetro.fuw.communication.AuthTokens
import ch.brivetro.fuw.communication.IdToken
import ch.brivetro.fuw.communication.model.EntitlementsBundle
import ch.brivetro.fuw.data.PremiumAccessType
import ch.brivetro.fuw.di.qualifier.DefaultSharedPreferences

import com.auth0.jwt.JWT
import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthStore @Inject constructor(
    @DefaultSharedPreferences private val preferences: SharedPreferences,
    private val gson: Gson
) {
    // E-mail taken from the stored ID token's payload, resolved once on creation
    val userName: String? = tokens?.let {
        // tokens is read here through its getter; the JWT payload is Base64-url decoded and parsed
        // as JSON to get its email claim.
        val idToken = JWT.decode(it.idToken)
        val bytesOfPayload = Base64.decode(idToken.payload, Base64.URL_SAFE)
        val payloadAsString = String(bytesOfPayload)
        gson.fromJson(payloadAsString, IdToken::class.java).email
    }

    /**
     * Seeded synchronously with the access level stored at construction; later values arrive
     * through postValue in the entitlements setter.
     */
    private val entitlementsLiveData = MutableLiveData<PremiumAccessType>(resolvePremiumAccess())
    val entitlementsState: LiveData<PremiumAccessType>
        get() = entitlementsLiveData

    private fun resolvePremiumAccess(): PremiumAccessType {
        val bundle = entitlements
        // A missing or invalid bundle gives NO_ACCESS. A valid one gives ACCESS_LOGGED_IN only
        // when premium is set, otherwise NO_ACCESS_LOGGED_IN.
        if (bundle == null || !bundle.valid) {
            return PremiumAccessType.NO_ACCESS
        }
        return if (bundle.entitlements.premium) PremiumAccessType.ACCESS_LOGGED_IN else PremiumAccessType.NO_ACCESS_LOGGED_IN
    }

    var entitlements: EntitlementsBundle?
        get() {
            val entitlementsAsString =
                preferences.getString(ENTITLEMENTS_SHARED_PREFERENCES_KEY, null)
            return if (entitlementsAsString != null)
                gson.fromJson(entitlementsAsString, EntitlementsBundle::class.java)
            else
                null
        }
        set(value) {
            preferences.edit().putString(
                ENTITLEMENTS_SHARED_PREFERENCES_KEY,
                gson.toJson(value)
            ).apply()
            // apply updates the in-memory preferences at once, so resolvePremiumAccess reads back
            // the value just written.
            entitlementsLiveData.postValue(resolvePremiumAccess())
        }

    /**
     * Setting null stores a null string, which SharedPreferences treats as removing the key, so
     * the getter then returns null.
     */
    var tokens: AuthTokens?
        get() {
            val tokens = preferences.getString(TOKENS_SHARED_PREFERENCES_KEY, null)
            return if (tokens != null)
                gson.fromJson(tokens, AuthTokens::class.java)
            else
                null
        }
        set(value) = preferences.edit().putString(
            TOKENS_SHARED_PREFERENCES_KEY,
            value?.let { gson.toJson(value) }
        ).apply()

    companion object {
        private const val ENTITLEMENTS_SHARED_PREFERENCES_KEY = "ENTITLEMENTS_SHARED_PREFERENCES_KEY"
        private const val TOKENS_SHARED_PREFERENCES_KEY = "TOKENS_SHARED_PREFERENCES_KEY"
    }

}

package ch.brivetro.fuw.communication.cookies

import android.content.SharedPreferences
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A [CookieStore] kept in the given preferences, so cookies survive a restart. Each cookie is one
 * entry, keyed by name, domain and path, holding its URI, attributes and expiry (-1 for a session
 * cookie), tab-separated.
 */
@Singleton
class PersistentCookieStore @Inject constructor(
    private val preferences: SharedPreferences
) : CookieStore {

    private val cookies: CookieStore = CookieManager().cookieStore

    init {
        preferences.all.values.forEach { entry ->
            val field = (entry as String).split('\t')
            val expiry = field[7].toLong()
            cookies.add(field[0].ifEmpty { null }?.let(::URI), HttpCookie(field[1], field[2]).apply {
                domain = field[3].ifEmpty { null }
                path = field[4].ifEmpty { null }
                version = field[5].toInt()
                secure = field[6].toBoolean()
                // An expired cookie gets max-age 0, which the store drops.
                maxAge = if (expiry < 0) -1 else maxOf(0, (expiry - System.currentTimeMillis()) / 1000)
            })
        }
    }

    private fun key(cookie: HttpCookie) = "${cookie.name}\t${cookie.domain}\t${cookie.path}"

    override fun add(uri: URI?, cookie: HttpCookie) {
        cookies.add(uri, cookie)
        // A max-age of 0 deletes the cookie.
        if (cookie.maxAge == 0L) {
            preferences.edit().remove(key(cookie)).apply()
            return
        }
        val expiry = if (cookie.maxAge < 0) -1 else System.currentTimeMillis() + cookie.maxAge * 1000
        preferences.edit().putString(key(cookie), listOf(
            uri ?: "", cookie.name, cookie.value, cookie.domain ?: "", cookie.path ?: "",
            cookie.version, cookie.secure, expiry
        ).joinToString("\t")).apply()
    }

    override fun get(uri: URI): List<HttpCookie> = cookies.get(uri)

    override fun getCookies(): List<HttpCookie> = cookies.cookies

    override fun getURIs(): List<URI> = cookies.urIs

    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        preferences.edit().remove(key(cookie)).apply()
        return cookies.remove(uri, cookie)
    }

    override fun removeAll(): Boolean {
        preferences.edit().clear().apply()
        return cookies.removeAll()
    }
}

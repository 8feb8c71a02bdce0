/*
 * Robolectric test that PersistentCookieStore keeps cookies in SharedPreferences across store
 * instances. One store adds four cookies under a URI; a second store over the same preferences
 * must return only the live ones, and after removeAll() a third store must find none.
 */
package ch.brivetro.fuw.communication.cookies

import android.app.Application
import android.content.Context
import ch.brivetro.fuw.COOKIE_STORE_SHARED_PREFS
import java.net.HttpCookie
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistentCookieStoreTest {

    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences(COOKIE_STORE_SHARED_PREFS, Context.MODE_PRIVATE)
    private val uri = URI("https://fininfo-ssl.wemfbox.ch/cgi-bin/ivw/CP/apps")

    private fun cookie(name: String, maxAge: Long) = HttpCookie(name, "v-$name").apply { path = "/"; this.maxAge = maxAge }

    @Test
    fun cookiesOutliveTheStoreUntilTheyExpireOrAreRemoved() {
        PersistentCookieStore(preferences).run {
            add(uri, cookie("kept", 3600))
            add(uri, cookie("session", -1))
            add(uri, cookie("gone", 3600))
            // Max-age 0 on the same name replaces the earlier cookie and deletes it; the -1
            // session cookie is persisted too.
            add(uri, cookie("gone", 0))
        }
        // As after a restart: a new store over the same preferences.
        val restarted = PersistentCookieStore(preferences)
        assertEquals(listOf("kept=v-kept", "session=v-session"), restarted.get(uri).map { "${it.name}=${it.value}" }.sorted())
        restarted.removeAll()
        assertEquals(emptyList<HttpCookie>(), PersistentCookieStore(preferences).get(uri))
    }
}

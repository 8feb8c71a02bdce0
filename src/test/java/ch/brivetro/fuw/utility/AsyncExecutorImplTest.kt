/*
 * Checks that AsyncExecutorImpl reports a thrown exception and a null result once each, and only
 * through the failure callback.
 */
package ch.brivetro.fuw.utility

import java.io.IOException
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.host.waitUntil

@RunWith(RobolectricTestRunner::class)
class AsyncExecutorImplTest {

    @Test
    fun aFailureOrANullResultIsReportedOnceAndNeverAsSuccess() {
        // Synchronized because the callbacks may arrive on other threads; sorted below because the
        // two executors finish in no set order.
        val reports = Collections.synchronizedList(mutableListOf<String>())
        AsyncExecutorImpl().execute({ throw IOException("offline") }, { reports += "success" }, { reports += "failure $it" })
        AsyncExecutorImpl().execute({ null }, { reports += "success" }, { reports += "failure $it" })
        waitUntil { reports.size >= 2 }
        Thread.sleep(200) // a second report would follow at once
        assertEquals(listOf("failure java.io.IOException: offline", "failure java.lang.NullPointerException"), reports.sorted())
    }
}

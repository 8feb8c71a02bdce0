package ch.brivetro.fuw.utility

import java.io.IOException
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AsyncExecutorImplTest {

    @Test
    fun aFailureOrANullResultIsReportedOnceAndNeverAsSuccess() {
        val reports = Collections.synchronizedList(mutableListOf<String>())
        AsyncExecutorImpl().execute({ throw IOException("offline") }, { reports += "success" }, { reports += "failure $it" })
        AsyncExecutorImpl().execute({ null }, { reports += "success" }, { reports += "failure $it" })
        Thread.sleep(500)
        assertEquals(listOf("failure java.io.IOException: offline", "failure java.lang.NullPointerException"), reports.sorted())
    }
}

package ch.brivetro.fuw.communication

import java.util.Random
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The tracking API is used to track the users interaction with the app.
 */
interface NetMetrixApi {

    /**
     * Tracks a random integer (shouldn't be used for any other purpose) passed as [randomInt].
     *
     * @param randomInt a random int to be used as argument for the call.
     * @return a tracking [Call] which can be enqueued.
     */
    @Headers("User-Agent: Mozilla/5.0 (Linux; U; Android-phone)")
    @GET("apps/newsapp/android/phone")
    fun trackUserInteraction(@Query("d") randomInt: Int = Random().nextInt(1000000)): Call<Void>
}

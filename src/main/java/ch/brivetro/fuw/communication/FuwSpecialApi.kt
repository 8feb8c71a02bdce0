package ch.brivetro.fuw.communication

import ch.brivetro.fuw.communication.model.FrontDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The necessary API calls regarding the special API.
 */
interface FuwSpecialApi {

    /**
     * Fetches the front teasers from the server.
     */
    @Headers("User-Agent: NewsDailyAppV1.5.3Android")
    @GET("front")
    fun getTeasers(): Call<FrontDto>
}

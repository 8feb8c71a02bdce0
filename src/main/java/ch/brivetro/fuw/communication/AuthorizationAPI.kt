package ch.brivetro.fuw.communication

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The response is nullable, so callers must handle a missing token body.
 */
interface AuthorizationAPI {

  /**
   * Gets and returns authorization tokens. The parameters are sent as the
   * JSON request body to the authorization service.
   *
   * @see [AuthTokens]
   */
  @POST("auth/token")
  suspend fun getTokens(
    @Body params: Map<String, String>
  ): AuthTokens?
}

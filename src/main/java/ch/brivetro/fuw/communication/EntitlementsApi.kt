package ch.brivetro.fuw.communication

import ch.brivetro.fuw.communication.model.AnonymousEntitlementParams
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Calls the entitlements service to get a payload object with all entitlements for
 * a given user.
 */
interface EntitlementsApi {
  /**
   * Performs the GET call to get entitlements for a given authenticated user.
   *
   * Headers:
   *   - Authorization: Bearer <TOKEN>   -> takes the ID token (id_token)
   *
   * Response:
   *   On success, the response body will become a JSON payload describing the entitlements.
   */
  @GET("api/entitlements?tenant=fuw")
  suspend fun getEntitlements(
    @Header("Authorization") authHeader: String
  ): String?

  /**
   * Performs the POST call to get entitlements for a given non-authenticated user.
   * The data is sent in the body (JSON), the HTTP headers does not contain tokens.
   *
   * Response:
   *   On success, the response body will become a JSON payload describing entitlements.
   */
  @POST("api/anonymous-entitlements")
  suspend fun getAnonymousEntitlements(
    @Body() anonymousEntitlementParams: AnonymousEntitlementParams
  ): String?
}

package ch.brivetro.fuw.communication

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for the authorization service.
 * Can be constructed with the JSON response of that service and will contain
 * the id token and the refresh token of the user.
 * @see [AuthorizationAPI]
 */
data class AuthTokens(
  @SerializedName("id_token")
  val idToken: String,
  @SerializedName("refresh_token")
  val refreshToken: String
)

package ch.brivetro.fuw.communication

import org.joda.time.DateTime

/**
 * The Identity token data object
 *
 * @param exp When the token is to be considered invalid, in seconds Unix time
 * @param email The email that is used to login
 */
data class IdToken(
    val exp: Long,
    val email: String
){
    /**
     * @return the [DateTime] from the [exp] expiration field
     */
    fun getExpirationDate(): DateTime {
        // Joda expects milliseconds, so seconds are scaled. For example, 1700000000 becomes
        // 1700000000000.
        return DateTime(exp * 1000)
    }
}

/*
 * Bundles entitlements with a tenant, an expiry in seconds and an optional token.
 */
package ch.brivetro.fuw.communication.model

import org.joda.time.DateTime

data class EntitlementsBundle(
    val entitlements: Entitlements,
    val tenant: String,
    val exp: Long,
    val token: String? = null,
) {
    // exp is given in seconds, DateTime expects milliseconds
    fun getExpirationDate(): DateTime = DateTime(exp * 1000L)

    /**
     * Only the tenant is compared, so an expired bundle from tenant fuw still counts as valid.
     */
    val valid: Boolean get() = (tenant == EXPECTED_TENANT)

    companion object {
        private const val EXPECTED_TENANT = "fuw"
    }
}

/*
 * Request fields for an anonymous entitlement; only deviceId and receipt have no default value.
 */
package ch.brivetro.fuw.communication.model

data class AnonymousEntitlementParams(
    val tenant: String = "fuw",
    val deviceId: String,
    val hasSubscription: String = "yes",
    val adfree: String = "no",
    val epaper: String = "no",
    val receiptSource: String = "Google",
    val receipt: String
)

/*
 * Carries a load's HTTP status and eTag; 304 reads as unmodified, 426 as version-blocked.
 */
package ch.brivetro.fuw.communication

sealed class WebServiceResponse {
    var responseCode: Int = 0
    var eTag: String? = ""
    val isContentModified: Boolean get() = responseCode != RESPONSE_CODE_NOT_MODIFIED
    val isVersionBlocked get() = responseCode == RESPONSE_CODE_VERSION_BLOCKED
}

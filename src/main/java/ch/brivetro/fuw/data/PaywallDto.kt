/*
 * Combines the access states of two premium sources into one answer about premium access and its
 * type.
 */
package ch.brivetro.fuw.data

import ch.brivetro.fuw.testing.OpenForTesting

@OpenForTesting
data class PaywallDto(
		val googlePlayPremiumAccessType: PremiumAccessType = PremiumAccessType.NO_ACCESS,
		val celeraOnePremiumAccessType: PremiumAccessType = PremiumAccessType.NO_ACCESS
) {

	val hasPremiumAccess: Boolean
		get() = googlePlayPremiumAccessType.premiumAccess || celeraOnePremiumAccessType.premiumAccess

	/**
	 * Prefers googlePlayPremiumAccessType when it grants access; otherwise it returns
	 * celeraOnePremiumAccessType even if that grants none, such as NO_ACCESS_LOGGED_IN.
	 */
	val type: PremiumAccessType
		get() =
				if (googlePlayPremiumAccessType.premiumAccess) {
					googlePlayPremiumAccessType
				} else {
					celeraOnePremiumAccessType
				}

}

/*
 * Lists premium access kinds, each flagging whether it grants premium access and whether it
 * implies a login.
 */
package ch.brivetro.fuw.data

import ch.brivetro.fuw.testing.OpenForTesting

@OpenForTesting
enum class PremiumAccessType(val premiumAccess: Boolean, val loggedIn: Boolean) {

	NO_ACCESS(false, false),
	NO_ACCESS_LOGGED_IN(false, true),
	ACCESS_CONSUMABLE(true, false),
	ACCESS_SUBSCRIPTION(true, false),
	ACCESS_LOGGED_IN(true, true)

}

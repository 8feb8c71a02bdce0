/*
 * Single flag telling whether the entitlements include premium.
 */
package ch.brivetro.fuw.communication.model

data class Entitlements(
    val premium: Boolean
)

/*
 * Convenience overloads for EntitlementsApi: one packs the device ID and receipt into
 * AnonymousEntitlementParams, and the other builds the Bearer header from the ID token.
 */
@file:JvmName("EntitlementsApiKt")

package ch.brivetro.fuw.communication

import ch.brivetro.fuw.communication.model.AnonymousEntitlementParams

suspend fun EntitlementsApi.getAnonymousEntitlements(deviceId: String, receipt: String) =
    getAnonymousEntitlements(
        anonymousEntitlementParams = AnonymousEntitlementParams(deviceId = deviceId, receipt = receipt)
    )

suspend fun EntitlementsApi.getEntitlements(tokens: AuthTokens) =
    getEntitlements("Bearer ${tokens.idToken}")

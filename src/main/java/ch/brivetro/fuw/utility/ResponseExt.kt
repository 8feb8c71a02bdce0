/*
 * Reads the Etag header of a Retrofit response, or null when it is absent.
 */
package ch.brivetro.fuw.utility

import retrofit2.Response

fun <T> Response<T>.eTag(): String? = headers()["Etag"]

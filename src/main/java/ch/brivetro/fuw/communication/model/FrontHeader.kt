/*
 * Front list entry holding a date and a withLogo flag.
 */
package ch.brivetro.fuw.communication.model

import org.joda.time.LocalDate

data class FrontHeader(
    val date: LocalDate,
    val withLogo: Boolean
) : FrontItem()

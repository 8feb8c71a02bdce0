/*
 * Wraps the teaser list read from the JSON key data.
 */
package ch.brivetro.fuw.communication.model

data class FrontDto(val data: List<FrontTeaserDto>)

/*
 * Wraps a list of fronts, which may be null, as a web service response.
 */
package ch.brivetro.fuw.communication

import ch.brivetro.fuw.communication.model.Front

data class FrontResponse(val front: List<Front>?): WebServiceResponse()

/*
 * Wraps one article, which may be null, as a web service response.
 */
package ch.brivetro.fuw.communication

import ch.brivetro.fuw.communication.model.Article

data class ArticleResponse(val article: Article?): WebServiceResponse()

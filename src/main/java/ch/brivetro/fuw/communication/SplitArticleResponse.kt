package ch.brivetro.fuw.communication

import ch.brivetro.fuw.communication.model.SplitArticle

/**
 * Simple response object for the article request.
 *
 * @param splitArticle The article that was queried if the request was successful
 */
data class SplitArticleResponse(val splitArticle: SplitArticle?): WebServiceResponse()

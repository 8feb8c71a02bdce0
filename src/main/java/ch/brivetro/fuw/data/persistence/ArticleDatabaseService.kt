/*
 * Stores articles as Gson JSON with their id, publish timestamp and e_tag, and marks teasers as
 * seen. Writes go through executeAsyncQuery, while the reads call the DAOs directly.
 */
package ch.brivetro.fuw.data.persistence

import androidx.lifecycle.LiveData

import ch.brivetro.fuw.communication.model.Article
import ch.brivetro.fuw.communication.model.SplitArticle
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.AsyncExecutor

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
class ArticleDatabaseService @Inject constructor(db: FuwDatabase, asyncExecutor: AsyncExecutor, private val gson: Gson) : BaseDatabaseService(db, asyncExecutor) {

	fun articleSeen(articleId: String) {
		executeAsyncQuery {
			teaserDao.setSeenOnceForTeaserWithArticleId(articleId)
		}
	}

	/**
	 * Room's LiveData loads and refreshes the row itself rather than blocking the caller.
	 */
	fun getArticleById(articleId: String): LiveData<ArticleDto?> = articleDao.getArticleById(articleId)

	/**
	 * Runs synchronously on the calling thread, unlike the writes in this class.
	 */
	fun getEtagByArticleId(articleId: String): String? = articleDao.getEtagById(articleId)

	fun insertArticle(article: Article, etag: String?) {
		executeAsyncQuery {
			// Serialization happens inside the async block, so the article is read when the block
			// runs.
			val articleAsJson = gson.toJson(article)
			articleDao.insert(ArticleDto(article.articleId, article.publishTimestamp, etag, articleAsJson))
		}
	}

	/**
	 * Serializes the SplitArticle itself, so its row holds that class's JSON shape in the same
	 * article table.
	 */
	fun insertSplitArticle(splitArticle: SplitArticle, etag: String?) {
		executeAsyncQuery {
			val articleAsJson = gson.toJson(splitArticle)
			articleDao.insert(ArticleDto(splitArticle.id, splitArticle.publishTimestamp, etag, articleAsJson))
		}
	}
}

/*
 * Gives database services Room DAOs that are created lazily, plus helpers that run work through
 * the injected AsyncExecutor. Subclasses reach the DAOs through the protected getters.
 * deleteOldElements clears stale unpinned teasers, fronts and articles, then old pins, in one
 * background task.
 */
package ch.brivetro.fuw.data.persistence

import ch.brivetro.fuw.utility.AsyncExecutor

import javax.inject.Inject

import org.joda.time.DateTime

open class BaseDatabaseService
@Inject
constructor(
    db: FuwDatabase,
    private val asyncExecutor: AsyncExecutor
) {

    // Each DAO is fetched from db only on first access, and the same instance is reused
    // afterwards.
    private val frontDaoLazy = lazy { db.frontDao() }
    private val teaserDaoLazy = lazy { db.teaserDao() }
    private val frontWithTeaserDaoLazy = lazy { db.frontWithTeaserDao() }
    private val articleDaoLazy = lazy { db.articleDao() }
    private val pinDaoLazy = lazy { db.pinDao() }
    private val pinnedTeaserDaoLazy = lazy { db.pinnedTeaserDao() }
    private val deletionDaoLazy = lazy { db.deletionDao() }
    private val appRatingDaoLazy = lazy { db.appRatingDao() }
    private val stockBlockDaoLazy = lazy { db.stockBlockDao() }
    private val stockDaoLazy = lazy { db.stockDao() }

    private val deletionDao: DeletionDao get() = deletionDaoLazy.value

    // The default deadlines are computed on each call: six months back for pins and seven days
    // back for everything else.
    fun deleteOldElements(
        pinnedDeadline: DateTime = DateTime.now().minusMonths(6),
        unpinnedDeadline: DateTime = DateTime.now().minusDays(7)
    ) {
        executeAsyncQuery {
            // The teaser, front and article deletes share the Room transaction declared on this
            // DeletionDao method.
            deletionDao.deleteFrontTeaserAndArticles(unpinnedDeadline, frontDao, teaserDao, articleDao)
            // Pins are removed after the article delete, and that delete skips any article still
            // in pin. Articles whose pins expire here therefore survive until the next run.
            pinDao.deleteOldPins(pinnedDeadline)
        }
    }

    protected fun executeAsyncQuery(executeInBackground: () -> Any) {
        asyncExecutor.execute(executeInBackground)
    }

    // The success callback is wrapped in its own lambda before it is handed to the executor.
    protected fun executeAsyncQueryWithResult(executeInBackground: () -> Any, executeOnSuccess: (Any) -> Any) {
        asyncExecutor.execute(executeInBackground, { executeOnSuccess(it) })
    }

    protected val appRatingDao get() = appRatingDaoLazy.value
    protected val articleDao get() = articleDaoLazy.value
    protected val frontDao get() = frontDaoLazy.value
    protected val frontWithTeaserDao get() = frontWithTeaserDaoLazy.value
    protected val pinDao get() = pinDaoLazy.value
    protected val pinnedTeaserDao get() = pinnedTeaserDaoLazy.value
    protected val stockBlockDao get() = stockBlockDaoLazy.value
    protected val stockDao get() = stockDaoLazy.value
    protected val teaserDao get() = teaserDaoLazy.value
}

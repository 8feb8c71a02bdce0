/*
 * Gives the rest of the app pin operations over the database. Reads come straight from PinDao or
 * PinnedTeaserDao, mostly as LiveData. Pin and unpin writes go through executeAsyncQuery from the
 * base service. Pinned teaser rows are converted to Teaser models by a converter owned by this
 * service.
 */
package ch.brivetro.fuw.data.persistence

import androidx.lifecycle.LiveData

import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeConverter
import ch.brivetro.fuw.data.persistence.dto.PinDto
import ch.brivetro.fuw.data.persistence.dto.TeaserWithBlocksDto
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.AsyncExecutor
import ch.brivetro.fuw.utility.map

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime

@OpenForTesting
@Singleton
class PinDatabaseService @Inject constructor(
    db: FuwDatabase,
    asyncExecutor: AsyncExecutor
) : BaseDatabaseService(db, asyncExecutor) {

    /**
     * This converter is used only to map pinned teaser rows.
     */
    private val teaserTypeConverter = TeaserTypeConverter()

    val allPinIds: LiveData<List<String>>
        get() {
            return pinDao.getAllPinnedArticleIds()
        }

    /**
     * Runs the count query on every read, on the caller's thread.
     */
    val pinnedArticleCount: Int
        get() {
            return pinDao.getPinnedArticleCount()
        }

    /**
     * Each read creates a new mapped LiveData. A null list stays null instead of becoming empty.
     */
    val pinnedTeasers: LiveData<List<Teaser>?>
        get() = pinnedTeaserDao.getPinnedTeasers().map { list: List<TeaserWithBlocksDto>? ->
            list?.let { teaserTypeConverter.teaserDtoListToTeaserList(it) }
        }

    /**
     * Emits null when the article has no pin row.
     */
    fun isArticlePinned(articleId: String): LiveData<PinDto> {
        return pinDao.getPinByArticleId(articleId)
    }

    fun pinArticleById(articleId: String) {
        // DateTime.now() runs inside the lambda, so the timestamp is taken when the task executes,
        // not when this is called.
        executeAsyncQuery { pinDao.insert(PinDto(articleId, DateTime.now())) }
    }

    fun unpinArticleById(articleId: String) {
        executeAsyncQuery { pinDao.deletePinByArticleId(articleId) }
    }
}

/*
 * Converts between Front models and their Room rows. getFront reads each front together with its
 * teasers and turns the teasers into models through TeaserTypeConverter. insertFrontWithTeasers
 * saves the front and its teasers, then stores up to two stock blocks per teaser with their
 * stocks. The ids of these rows come from the teaser item id, the block index and the stock
 * position. teaserForNextArticle looks up the next teaser, starting from the publish day of the
 * current article.
 */
package ch.brivetro.fuw.data.persistence

import androidx.lifecycle.LiveData

import ch.brivetro.fuw.communication.model.Front
import ch.brivetro.fuw.communication.model.NextArticleTeaserModel
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeConverter
import ch.brivetro.fuw.data.persistence.dto.ArticleDto
import ch.brivetro.fuw.data.persistence.dto.StockBlockDto
import ch.brivetro.fuw.data.persistence.dto.StockDto
import ch.brivetro.fuw.data.persistence.dto.TeaserDto
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.AsyncExecutor
import ch.brivetro.fuw.utility.map

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.LocalDate

import timber.log.Timber

/**
 * dao db service.
 */
@OpenForTesting
@Singleton
class FrontDatabaseService
@Inject
constructor(
    db: FuwDatabase,
    asyncExecutor: AsyncExecutor,
    private val teaserTypeConverter: TeaserTypeConverter
) : BaseDatabaseService(db, asyncExecutor = asyncExecutor) {

    /**
     * Delete all notPined Teaser and their fronts.
     */
    fun deleteAllFrontWithTeaser() {
        // Both deletes run directly on the calling thread, not through the async executor.
        frontDao.deleteAll()
        teaserDao.deleteNonePined()
    }

    /**
     * Get front.
     *
     * @return front
     */
    fun getFront(): List<Front> {
        // This is a synchronous query, so it blocks the caller until the rows are loaded.
        val frontWithTeasers = frontWithTeaserDao.getFrontDtoWithTeasers()

        return frontWithTeasers.map { front ->
            val (frontDto, teasersWithBlocks) = front
            return@map Front(frontDto.frontId).apply {
                teasers = teaserTypeConverter.teaserDtoListToTeaserList(teasersWithBlocks)
            }
        }
    }

    fun getFrontEtagById(frontId: LocalDate): String? = frontDao.getEtagById(frontId)

    fun getTeaserByArticleId(articleId: String): LiveData<TeaserDto> = teaserDao.byArticleId(articleId)

    /**
     * Insert a front model.
     *
     * @param front
     * @param frontEtag
     */
    fun insertFrontWithTeasers(front: Front, frontEtag: String?) {
        // The front and its teasers are saved before any stock rows, which reference
        // teaser.itemId.
        frontWithTeaserDao.saveFrontWithTeasers(front, frontEtag, frontDao, teaserDao, teaserTypeConverter)
        front.teasers.forEach { teaser ->
            teaser.blocks?.also { blocks ->
                if (blocks.size > 2) {
                    // The error is logged only when a Timber tree is planted. Blocks beyond the
                    // second are dropped by take(2).
                    if (Timber.treeCount > 0) Timber.e(null as Throwable?, "Stocktable with more than 2 stock blocks")
                }
                blocks.take(2).forEachIndexed { index, block ->
                    val stockBlockDto = StockBlockDto("${teaser.itemId}-$index", teaser.itemId, block.title)
                    stockBlockDao.insert(stockBlockDto)
                    stockDao.insertList(block.stocks.mapIndexed { position, stock ->
                        StockDto(
                            "${stockBlockDto.id}-$position",
                            stockBlockDto.id,
                            stock.title,
                            stock.value,
                            stock.changeAbsolute,
                            stock.changeRelative
                        )
                    })
                }
            }
        }
    }

    fun teaserForNextArticle(currentArticle: ArticleDto): LiveData<NextArticleTeaserModel?> {
        val articleId = currentArticle.articleId
        // The time is cut to the start of the day in the timestamp's zone, so 14:30 becomes 00:00
        // of that day.
        val teaserDate = currentArticle.publishTimestamp.withTimeAtStartOfDay()
        return teaserDao.teaserForNextArticle(articleId, teaserDate).map {
            // When no teaser matches, the LiveData emits null instead of a converted model.
            it?.let(teaserTypeConverter::nextArticleTeaserDtoToNextArticleTeaser)
        }
    }
}

/*
 * Maps between the persistence DTOs and the communication-layer teaser models; it carries no Room
 * annotations, so callers inject it and call it directly. Reading turns a teaser DTO, optionally
 * with its stock blocks, into a Teaser with nested StockBlock and Stock lists. The single-DTO
 * variant leaves content URL, share link and blocks to Teaser's defaults. Writing maps Teasers
 * back to flat TeaserDtos and drops any blocks.
 */
package ch.brivetro.fuw.data.persistence.converter

import ch.brivetro.fuw.communication.model.NextArticleTeaserModel
import ch.brivetro.fuw.communication.model.Stock
import ch.brivetro.fuw.communication.model.StockBlock
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.data.persistence.dto.NextArticleTeaserDto
import ch.brivetro.fuw.data.persistence.dto.TeaserDto
import ch.brivetro.fuw.data.persistence.dto.TeaserWithBlocksDto
import dagger.Reusable
import javax.inject.Inject

@Reusable
class TeaserTypeConverter @Inject constructor() {

  /**
   * Arguments are positional, so NextArticleTeaserModel's parameter order must stay articleId,
   * title, premium, category, publishedTimestamp.
   */
  fun nextArticleTeaserDtoToNextArticleTeaser(teaserDto: NextArticleTeaserDto): NextArticleTeaserModel =
      NextArticleTeaserModel(
          teaserDto.articleId,
          teaserDto.title,
          teaserDto.premium,
          teaserDto.category,
          teaserDto.publishedTimestamp)

  /**
   * Each TeaserWithBlocksDto yields one Teaser; run exposes the embedded teaser's fields
   * unqualified.
   */
  fun teaserDtoListToTeaserList(listOfTeasers: List<TeaserWithBlocksDto>): List<Teaser> {
    return listOfTeasers.map { teaserDto ->
      teaserDto.teaser.run {
        // Stock fields are taken by destructuring position: the first two components are skipped
        // and the next four become name, value, change and relative change. Reordering the DTO's
        // constructor would shift them without a compile error. Null blocks stay null.
        Teaser(itemId, articleId, frontId, publishedTimestamp, published, updatedTimestamp, type, title, content, lead,
            category, label, premium, image, timelineSection, contentUrl, shareLink, seenOnce = seenOnce,
            blocks = teaserDto.blocks?.map { stockBlockWithStocksDto ->
              StockBlock(stockBlockWithStocksDto.stockBlock.title,
                  stockBlockWithStocksDto.stocks.map { stockDto ->
                    stockDto.let { (_, _, name, stockValue, change, changeRelative) ->
                      Stock(name, stockValue, change, changeRelative)
                    }
                  })
            })
      }
    }
  }

  /**
   * Unlike the list mapping, this path omits contentUrl, shareLink and blocks.
   */
  fun teaserDtoToTeaser(teaserDto: TeaserDto): Teaser =
      Teaser(teaserDto.itemId, teaserDto.articleId, teaserDto.frontId,
          teaserDto.publishedTimestamp, teaserDto.published, teaserDto.updatedTimestamp,
          teaserDto.type, teaserDto.title, teaserDto.content, teaserDto.lead, teaserDto.category,
          teaserDto.label, teaserDto.premium, teaserDto.image, teaserDto.timelineSection,
          seenOnce = teaserDto.seenOnce)

  fun teasersToTeaserDtos(listOfTeasers: List<Teaser>) =
      listOfTeasers.map { teaser ->
        teaser.run {
          // Arguments follow TeaserDto's order, which puts seenOnce before contentUrl and
          // shareLink, unlike the Teaser calls above.
          TeaserDto(itemId, articleId, frontId, publishedTimestamp, published, updatedTimestamp,
              type, title, content, lead, category, label, premium, image, timelineSection,
              seenOnce, contentUrl, shareLink)
        }
      }

}

package ch.brivetro.fuw.ui.viewutility

import ch.brivetro.fuw.communication.model.Front
import ch.brivetro.fuw.communication.model.FrontHeader
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.communication.model.TimelineSection
import ch.brivetro.fuw.testing.OpenForTesting
import dagger.Reusable
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Builds a somehow sectioned, sorted and ad-injected representation of a list of teasers.
 */
@OpenForTesting
@Reusable
class FrontItemSorter @Inject constructor( private val adFactory: AdFactory ) {

	/**
	 * The ad goes right after the first section's teasers, or at the end if there are fewer than
	 * two sections, so each front gets exactly one ad.
	 */
	private fun insertAd( sortedTeasers: MutableList<FrontItem> ) {

		// get the second section header, as the ad goes right before it
		val secondSection = sortedTeasers.filterIsInstance<SectionHeader>().getOrNull( 1 )
		if ( secondSection != null ) {
			sortedTeasers.add( sortedTeasers.indexOf( secondSection ), adFactory.provideAd() )
		}
		else {
			sortedTeasers += adFactory.provideAd() // otherwise append it at the end
		}
	}

	/**
	 * Builds one front: header, sections with their teasers, then one ad.
	 */
	private fun buildItems( frontId: LocalDate, teasers: List<Teaser>, headerWithLogo: Boolean ): List<FrontItem> {
		// strip out teasers without a type
		val teaserGroups = teasers
			.filter { it.type != null }
			.groupBy { it.timelineSection }

		// sort them and order them by timeline section
		val weekendTeasers  = teaserGroups[ TimelineSection.WEEKEND ]?.sortedByDescending { it.publishedTimestamp } ?: emptyList()
		// Newest teasers come first within each section.
		val holidayTeasers  = teaserGroups[ TimelineSection.HOLIDAY ]?.sortedByDescending { it.publishedTimestamp } ?: emptyList()
		val morningTeasers  = teaserGroups[ TimelineSection.MORNING ]?.sortedByDescending { it.publishedTimestamp } ?: emptyList()
		val officeTeasers   = teaserGroups[ TimelineSection.OFFICE  ]?.sortedByDescending { it.publishedTimestamp } ?: emptyList()
		val eveningTeasers  = teaserGroups[ TimelineSection.EVENING ]?.sortedByDescending { it.publishedTimestamp } ?: emptyList()

		// put everything together in a list, with a header at the start, and section headers in between
		val sortedItems = mutableListOf<FrontItem>()
			.apply {
				// The header is always added, so even a front without typed teasers gets a header
				// and an ad.
				add( FrontHeader( frontId, headerWithLogo ) )
				// Sections run evening before office before morning. Every teaser in a group
				// shares its section, so the first one gives the label.
				if( weekendTeasers.isNotEmpty() ) add( SectionHeader( weekendTeasers.first().timelineSectionResource() ) )
				addAll( weekendTeasers )
				if( holidayTeasers.isNotEmpty() ) add( SectionHeader( holidayTeasers.first().timelineSectionResource() ) )
				addAll( holidayTeasers )
				if( eveningTeasers.isNotEmpty() ) add( SectionHeader( eveningTeasers.first().timelineSectionResource() ) )
				addAll( eveningTeasers )
				if( officeTeasers.isNotEmpty()  ) add( SectionHeader( officeTeasers.first().timelineSectionResource() ) )
				addAll( officeTeasers )
				if( morningTeasers.isNotEmpty() ) add( SectionHeader( morningTeasers.first().timelineSectionResource() ) )
				addAll( morningTeasers )
			}

		// insert the ad
		insertAd( sortedItems )

		return sortedItems
	}

	fun getSortedFrontItems( front: List<Front> ): List<FrontItem> = ArrayList<FrontItem>().apply {
		front.forEach {
			// Only the first front's header carries the logo. An empty list yields an empty
			// result, and first() is never reached.
			addAll( buildItems( it.frontId, it.teasers, front.first() == it ) )
		}
	}
}

private fun Teaser.timelineSectionResource() = timelineSection.labelRes

/*
 * Tests FrontItemSorter by turning its output into labels: a front header as its date and logo
 * flag, a section header as its TimelineSection name, a teaser as its id and an ad as "ad". Each
 * test lists the expected labels for one or two fronts built with the teaser helper, which
 * ColorHandlerTest also uses.
 */
package ch.brivetro.fuw.ui.viewutility

import ch.brivetro.fuw.communication.model.AdItem
import ch.brivetro.fuw.communication.model.Front
import ch.brivetro.fuw.communication.model.FrontHeader
import ch.brivetro.fuw.communication.model.FrontItem
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.Teaser
import ch.brivetro.fuw.communication.model.TeaserType
import ch.brivetro.fuw.communication.model.TimelineSection
import ch.brivetro.fuw.communication.model.TimelineSection.EVENING
import ch.brivetro.fuw.communication.model.TimelineSection.HOLIDAY
import ch.brivetro.fuw.communication.model.TimelineSection.MORNING
import ch.brivetro.fuw.communication.model.TimelineSection.OFFICE
import ch.brivetro.fuw.communication.model.TimelineSection.WEEKEND
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A fixed day, so the dates in the expected labels do not depend on today.
 */
internal val day: LocalDate = LocalDate(2021, 3, 5)

/**
 * Uses id for several text fields and sets the publish time to the given hour on day. A null type
 * makes the teaser untyped, which the sorter drops.
 */
internal fun teaser(id: String, section: TimelineSection, hour: Int, type: TeaserType? = TeaserType.ARTICLE) =
    Teaser(id, id, day, day.toDateTimeAtStartOfDay().withHourOfDay(hour), true, "", type, id, null, null, "", "", false, null, section)

@RunWith(RobolectricTestRunner::class)
class FrontItemSorterTest {

    private val sorter = FrontItemSorter(AdFactory(RuntimeEnvironment.getApplication()))

    // SectionHeader carries only a label resource, so single() maps it back to the one section
    // with that label and fails if none or two match.
    private fun sorted(vararg fronts: Front) = sorter.getSortedFrontItems(fronts.toList()).map { item: FrontItem ->
        when (item) {
            is FrontHeader -> "header ${item.date} logo=${item.withLogo}"
            is SectionHeader -> TimelineSection.values().single { it.labelRes == item.title }.name
            is Teaser -> item.itemId
            is AdItem -> "ad"
        }
    }

    @Test
    fun sectionsInOrderNewestFirstUntypedDroppedAdBeforeSecondSection() {
        // Given out of order. The expected result lists sections from WEEKEND down to MORNING,
        // newest first inside a section (o2 at 11 before o1 at 9), with the untyped teaser dropped
        // and one ad right after the first section's teasers.
        val teasers = listOf(
            teaser("m1", MORNING, 7), teaser("o1", OFFICE, 9), teaser("untyped", OFFICE, 10, type = null),
            teaser("e1", EVENING, 18), teaser("o2", OFFICE, 11), teaser("h1", HOLIDAY, 8), teaser("w1", WEEKEND, 10)
        )
        assertEquals(
            listOf("header $day logo=true", "WEEKEND", "w1", "ad", "HOLIDAY", "h1", "EVENING", "e1", "OFFICE", "o2", "o1", "MORNING", "m1"),
            sorted(Front(day, teasers))
        )
    }

    @Test
    fun onlyTheFirstFrontHasTheLogoAndASingleSectionGetsTheAdAtTheEnd() {
        val yesterday = day.minusDays(1)
        // The first front has one section, so its ad comes last. Yesterday's only teaser is
        // untyped, leaving its header with no section but still an ad.
        assertEquals(
            listOf("header $day logo=true", "MORNING", "m2", "m1", "ad", "header $yesterday logo=false", "ad"),
            sorted(Front(day, listOf(teaser("m1", MORNING, 6), teaser("m2", MORNING, 8))), Front(yesterday, listOf(teaser("x", EVENING, 19, type = null))))
        )
    }
}

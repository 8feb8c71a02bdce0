/*
 * Tests ColorHandler's hour-of-day colours for the timeline and for articles, and the start and
 * end colours it gives front items. Colour resources are compared by their R.color field names, so
 * a failure reads as a name.
 */
package ch.brivetro.fuw.ui.viewutility

import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.FrontHeader
import ch.brivetro.fuw.communication.model.SectionHeader
import ch.brivetro.fuw.communication.model.TimelineSection.EVENING
import ch.brivetro.fuw.communication.model.TimelineSection.MORNING
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ColorHandlerTest {

    private val colorHandler = ColorHandler()
    /**
     * Maps each colour id to its field name by reading the static int fields of R.color through
     * reflection; if two names share an id, the later field wins.
     */
    private val names = R.color::class.java.fields.associate { it.getInt(null) to it.name }

    @Test
    fun eachHourFrom5To22HasItsColourAndOtherHoursFallBackToStartOrEnd() {
        // Edge hours: 0 and 4 lie below 5 and 23 above 22, so these fall back; 5, 13 and 22 have
        // colours of their own.
        val hours = listOf(0, 4, 5, 13, 22, 23)
        assertEquals(
            listOf("timeline_start", "timeline_start", "timeline_0500", "timeline_1300", "timeline_2200", "timeline_end"),
            hours.map { names[colorHandler.getColorByHourOfDay(it)] }
        )
        assertEquals(
            listOf("article_gradient_start", "article_gradient_start", "article_gradient_0500", "article_gradient_1300", "article_gradient_2200", "article_gradient_end"),
            hours.map { names[colorHandler.getArticleColorByHourOfDay(it)] }
        )
    }

    @Test
    fun frontItemsFadeFromHourToHourAndAdsCopyTheirPredecessor() {
        val ads = AdFactory(RuntimeEnvironment.getApplication())
        // Two days, each with a header, a section header, teasers newest first and an ad, as a
        // sorted front lists them.
        val items = listOf(
            FrontHeader(day, true), SectionHeader(EVENING.labelRes), teaser("t22", EVENING, 22), ads.provideAd(),
            FrontHeader(day.minusDays(1), false), SectionHeader(MORNING.labelRes), teaser("t9", MORNING, 9), teaser("t4", MORNING, 4), ads.provideAd()
        )
        colorHandler.setFrontItemColors(items)
        // Trace: the first day's header and section header take t22's 2200, t22 fades from 2200 to
        // end, and the ad after it holds end. The second day starts at t9's 0900. t9 fades to
        // start, the colour of t4 at hour 4, and t4 and its ad stay at start.
        assertEquals(
            listOf(
                "timeline_2200 timeline_2200", "timeline_2200 timeline_2200", "timeline_2200 timeline_end", "timeline_end timeline_end",
                "timeline_0900 timeline_0900", "timeline_0900 timeline_0900", "timeline_0900 timeline_start", "timeline_start timeline_start", "timeline_start timeline_start"
            ),
            items.map { "${names[it.startColorRes]} ${names[it.endColorRes]}" }
        )
    }
}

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

    @Test
    fun eachHourFrom5To22HasItsColourAndOtherHoursFallBackToStartOrEnd() {
        val hours = listOf(0, 4, 5, 13, 22, 23)
        assertEquals(
            listOf(R.color.timeline_start, R.color.timeline_start, R.color.timeline_0500, R.color.timeline_1300, R.color.timeline_2200, R.color.timeline_end),
            hours.map(colorHandler::getColorByHourOfDay)
        )
        assertEquals(
            listOf(R.color.article_gradient_start, R.color.article_gradient_start, R.color.article_gradient_0500,
                R.color.article_gradient_1300, R.color.article_gradient_2200, R.color.article_gradient_end),
            hours.map(colorHandler::getArticleColorByHourOfDay)
        )
    }

    @Test
    fun frontItemsFadeFromHourToHourAndAdsCopyTheirPredecessor() {
        val ads = AdFactory(RuntimeEnvironment.getApplication())
        val items = listOf(
            FrontHeader(day, true), SectionHeader(EVENING.labelRes), teaser("t22", EVENING, 22), ads.provideAd(),
            FrontHeader(day.minusDays(1), false), SectionHeader(MORNING.labelRes), teaser("t9", MORNING, 9), teaser("t4", MORNING, 4), ads.provideAd()
        )
        colorHandler.setFrontItemColors(items)
        val c = R.color::class.java.fields.associate { it.getInt(null) to it.name }
        assertEquals(
            listOf(
                "timeline_2200 timeline_2200", "timeline_2200 timeline_2200", "timeline_2200 timeline_end", "timeline_end timeline_end",
                "timeline_0900 timeline_0900", "timeline_0900 timeline_0900", "timeline_0900 timeline_start", "timeline_start timeline_start", "timeline_start timeline_start"
            ),
            items.map { "${c[it.startColorRes]} ${c[it.endColorRes]}" }
        )
    }
}

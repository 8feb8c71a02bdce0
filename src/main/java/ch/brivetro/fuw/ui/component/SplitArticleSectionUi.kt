/*
 * Builds a frame holding a scrolling vertical list with a constraint layout stacked over it, then
 * fills one of them with a Section's content. createView must run before setContent, since
 * setContent uses the lateinit containers that createView assigns. Each setContent call empties
 * both containers, then passes the section to a view builder.
 */
package ch.brivetro.fuw.ui.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ch.brivetro.fuw.communication.model.Section
import ch.brivetro.fuw.ui.widget.container.SplitArticleSectionParagraphTextFormatter
import ch.brivetro.fuw.ui.widget.container.SplitArticleSectionViewAppender
import ch.brivetro.fuw.ui.widget.container.SplitArticleSectionViewBuilder
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.constraintLayout

class SplitArticleSectionUi(
        private val linkClickListener: SplitArticleSectionParagraphTextFormatter.LinkCallback
) : AnkoComponent<Context> {

    /**
     * Holds the vertical LinearLayout inside the ScrollView, not the ScrollView itself.
     */
    private lateinit var scrollView: LinearLayout
    private lateinit var storyLayout: ConstraintLayout

    override fun createView(ui: AnkoContext<Context>): View {
        return ui.frameLayout {
            scrollView {
                scrollView = linearLayout {
                    orientation = LinearLayout.VERTICAL
                    bottomPadding = dip(18)
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(20)
                    leftMargin = dip(18)
                    rightMargin = dip(18)
                }
            }
            // Added after the scroll view, so the frame draws it on top.
            storyLayout = constraintLayout {
            }
        }
    }

    fun setContent(section: Section) {
        // A new builder is made on every call, so nothing carries over between sections.
        val builder = SplitArticleSectionViewBuilder(
                appender = SplitArticleSectionViewAppender(),
                formatter = SplitArticleSectionParagraphTextFormatter()
        )

        // Clearing both drops views left from a previous section that used the other container.
        scrollView.removeAllViews()
        storyLayout.removeAllViews()

        // Sections with an image use the story layout, others the scrolling list
        if (section.hasImage) {
            builder.buildStoryView(storyLayout, section)
        } else {
            builder.buildView(scrollView, section, linkClickListener)
        }
    }
}

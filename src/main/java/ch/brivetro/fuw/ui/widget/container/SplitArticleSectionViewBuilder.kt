/*
 * Turns a Section into views through the appender. A story header goes into a ConstraintLayout, or
 * a section title with per-paragraph titles and content goes into a LinearLayout.
 */
package ch.brivetro.fuw.ui.widget.container

import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import android.text.TextUtils

import ch.brivetro.fuw.communication.model.Section

class SplitArticleSectionViewBuilder(private val appender: SplitArticleSectionViewAppender,
                                     private val formatter: SplitArticleSectionParagraphTextFormatter) {

    fun buildStoryView(container: ConstraintLayout, section: Section) {
        section.image?.let { appender.appendStoryBackground(container, it) }
        // Text takes priority over the title. This depends on hasText meaning that text is
        // non-null, or the !! throws.
        if (section.hasText) {
            appender.appendStoryText(container, section.text!!)
        } else if (section.title.isNotEmpty()) {
            appender.appendStoryTitle(container, section.title)
        }
        // Runs last because it constrains only the views stored by the calls above.
        appender.appendApplyConstraints(container)
    }

    fun buildView(container: LinearLayout,
                  section: Section,
                  linkListener: SplitArticleSectionParagraphTextFormatter.LinkCallback) {
        if (section.title.isNotEmpty()) {
            appender.appendSectionTitle(container, section.title)
        }
        section.paragraphs.forEach { paragraph ->
            if (paragraph.title.isNotEmpty()) {
                appender.appendParagraphTitle(container, paragraph.title)
            }
            // The formatter receives a mutable copy of the contents. TextUtils.concat then joins
            // the returned pieces into one CharSequence and keeps their spans.
            appender.appendParagraphContent(container,
                    TextUtils.concat(*formatter.formatContents(container.context,
                            paragraph.contents.toMutableList(), linkListener)
                            .toTypedArray())
            )
        }
    }
}

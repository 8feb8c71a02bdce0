/*
 * Turns a list of content pieces into styled text, one SpannableString per piece in the same
 * order, with every span covering the whole piece. Pieces with neither attributes nor a link get
 * the regular serif face. Otherwise EMPHASIZED and BOLD add italic or bold faces, other attributes
 * are ignored, and a link adds an underline, white text and a click span that hands the link to
 * the caller's LinkCallback.
 */
package ch.brivetro.fuw.ui.widget.container

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import ch.brivetro.fuw.communication.model.Content
import ch.brivetro.fuw.communication.model.ContentAttributes
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.ui.viewutility.CustomTypefaceSpan
import ch.brivetro.fuw.utility.ptSerifBold
import ch.brivetro.fuw.utility.ptSerifItalic
import ch.brivetro.fuw.utility.ptSerifRegular

@OpenForTesting
class SplitArticleSectionParagraphTextFormatter {

    /**
     * Receives the link string of whichever formatted piece was clicked.
     */
    interface LinkCallback {
        fun linkClicked(url: String)
    }

    fun formatContents(context: Context, contentsToFormat: MutableList<Content>, linkClickListener: LinkCallback): MutableList<SpannableString> {
        val spannables = mutableListOf<SpannableString>()

        for (content in contentsToFormat) {

            val spannableString = SpannableString(content.text)

            // A link without attributes takes the else branch and so gets no typeface span, only
            // the link styling.
            if (!content.hasAttributes && !content.isLink()) {
                spannableString.setSpan(CustomTypefaceSpan(context.ptSerifRegular), 0, spannableString.length, 0)
            } else {
                for (attribute in content.attributes) {

                    when (attribute) {
                        ContentAttributes.EMPHASIZED -> spannableString.setSpan(CustomTypefaceSpan(context.ptSerifItalic), 0, spannableString.length, 0)
                        ContentAttributes.BOLD -> spannableString.setSpan(CustomTypefaceSpan(context.ptSerifBold), 0, spannableString.length, 0)
                        else -> {}
                    }
                }

                if (content.isLink()) {

                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                    spannableString.setSpan(LinkClickSpan(linkClickListener, content), 0, spannableString.length, 0)

                    spannableString.setSpan(ForegroundColorSpan(Color.WHITE), 0, spannableString.length, 0)
                }
            }

            spannables.add(spannableString)
        }

        return spannables
    }

    private class LinkClickSpan(private val linkCallback: LinkCallback, private val content: Content): ClickableSpan() {
        override fun onClick(widget: View) {
            // The link is read when the span is tapped, not during formatting. A piece whose link
            // is null at that point throws instead of calling back.
            val link = content.link ?: throw IllegalStateException("expected link! got null")
            linkCallback.linkClicked(link)
        }
    }
}

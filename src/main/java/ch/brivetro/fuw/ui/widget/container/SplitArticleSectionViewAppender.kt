/*
 * Adds the views of a split-article section to containers. Titles and paragraphs become styled
 * text views in a LinearLayout, and a layered story header goes into a ConstraintLayout. The story
 * methods keep the views they create in nullable fields, and appendApplyConstraints then pins only
 * the views that were kept. It must therefore run after them.
 */
package ch.brivetro.fuw.ui.widget.container

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ch.brivetro.fuw.R
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.ui.widget.param.h3Bold
import ch.brivetro.fuw.ui.widget.param.labelBold
import ch.brivetro.fuw.ui.widget.param.p
import ch.brivetro.fuw.ui.widget.param.pBold
import ch.brivetro.fuw.ui.widget.param.storyTitle

import com.bumptech.glide.Glide

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textView
import org.jetbrains.anko.view

@OpenForTesting
class SplitArticleSectionViewAppender {

    /**
     * Each story field stays null until its append method runs. A second call replaces the field
     * with the newer view.
     */
    private var background: View? = null
    private var storyText: TextView? = null
    private var storyTitle: TextView? = null

    fun appendApplyConstraints(container: ConstraintLayout) {
        container.applyConstraintSet {
            // Null fields are skipped, so only views that were appended get constraints.
            background?.let { it(BackgroundConstraints(this)) }
            storyText?.let { it(StoryTextConstraints(this)) }
            storyTitle?.let { it(StoryTitleConstraints(this)) }
        }
    }

    fun appendParagraphContent(container: LinearLayout, text: CharSequence) {
        container.textView {
            p(android.R.color.white)
            setText(text)
            bottomPadding = dimen(R.dimen.margin_double)
            // Lets clickable spans in the formatted text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun appendParagraphTitle(container: LinearLayout, text: CharSequence) {
        container.textView {
            pBold(android.R.color.white)
            setText(text)
        }
    }

    fun appendSectionTitle(container: LinearLayout, text: CharSequence) {
        container.textView {
            isAllCaps = true
            labelBold(android.R.color.white)
            setText(text)
            bottomPadding = dimen(R.dimen.margin_double)
        }
    }

    fun appendStoryBackground(container: ConstraintLayout, image: String) {
        background = container.view {
            // ConstraintSet finds views by id, so each constrained view gets a generated id.
            id = View.generateViewId()
            backgroundResource = R.drawable.story_gradient
            // With elevation 1, the gradient is drawn above the image at 0 and below the story
            // text or title at 2.
            elevation = 1f
        }
        // The image view is not stored, so it gets no constraints and depends on its match-parent
        // layout params.
        val view = container.imageView {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            scaleType = ImageView.ScaleType.CENTER_CROP
            elevation = 0f
        }
        // Glide loads the image asynchronously into the view, using the container's context.
        Glide.with(container.context).load(image).into(view)
    }

    fun appendStoryText(container: ConstraintLayout, text: CharSequence) {
        storyText = container.textView {
            id = View.generateViewId()
            h3Bold(android.R.color.white)
            setText(text)
            leftPadding = dimen(R.dimen.margin_double)
            rightPadding = dimen(R.dimen.margin_double)
            bottomPadding = dimen(R.dimen.margin_triple)
            elevation = 2f
        }
    }

    /**
     * Uses the same padding and elevation as the story text but the storyTitle style. The builder
     * calls only one of the two for a section.
     */
    fun appendStoryTitle(container: ConstraintLayout, text: CharSequence) {
        storyTitle = container.textView {
            id = View.generateViewId()
            this.storyTitle()
            setText(text)
            leftPadding = dimen(R.dimen.margin_double)
            rightPadding = dimen(R.dimen.margin_double)
            bottomPadding = dimen(R.dimen.margin_triple)
            elevation = 2f
        }
    }

}

/*
 * Builds a timeline article teaser with Anko. It has a thin vertical gradient line, a rounded card
 * holding a background image under a gradient overlay, and a white panel with the lead text that
 * overlaps the lower part of the card. A title label and an optional subscription label sit on the
 * panel's top edge. createView must run before any property is assigned, because each setter
 * writes to a lateinit view that createView creates. createView reads the current property values
 * when it builds the views, and background images from Base64 load through Glide tied to the
 * fragment's lifecycle.
 */
package ch.brivetro.fuw.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.model.TimelineSection
import ch.brivetro.fuw.ui.widget.LabelBoxView
import ch.brivetro.fuw.ui.widget.param.h2
import ch.brivetro.fuw.utility.attrAsDimen
import ch.brivetro.fuw.utility.colorResToColors
import ch.brivetro.fuw.utility.setGradientColors
import ch.brivetro.fuw.utility.setRippleEffect

import com.bumptech.glide.Glide

import kotlin.Pair

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

/**
 * Uses the fragment only as the Glide lifecycle owner for image loads. Uses the context only to
 * resolve the default colours and drawable in the property initializers.
 */
class SplitArticleTeaserView (private val fragment: Fragment, context: Context) : AnkoComponent<ViewGroup> {
    private lateinit var container: ConstraintLayout
    private lateinit var titleLabel: LabelBoxView
    private lateinit var reportLeadTextView: TextView
    private lateinit var reportGradient: ImageView
    private lateinit var reportBackgroundImage: ImageView
    private lateinit var gradientLine: View
    private lateinit var aboLabelBox: LabelBoxView

    /**
     * Property initializers do not run the setters, so these defaults reach the views only because
     * createView reads them directly.
     */
    var title: String = ""
        set(value) {
            field = value
            titleLabel.labelText = value
        }
    var lead: String = ""
        set(value) {
            field = value
            reportLeadTextView.text = value
        }
    /**
     * The setter puts the new colours into the single gradientDrawable, which is also the overlay
     * drawable used in createView. It then sets that drawable on the overlay view again.
     */
    var backgroundGradientColors: IntArray = TimelineSection.MORNING.splitArticleTeaserGradientOverlayColorRes.colorResToColors(context)
        set(value) {
            field = value
            gradientDrawable.colors = value
            reportGradient.setImageDrawable(gradientDrawable)
        }
    /**
     * The label gradient goes to titleLabel only. The subscription label keeps its own colours.
     */
    var labelGradientColors: IntArray = TimelineSection.MORNING.splitArticleTeaserLabelGradient.colorResToColors(context)
        set(value) {
            field = value
            titleLabel.verticalGradientColors = value
        }
    var backgroundImage: Drawable = context.resources.getDrawable(R.drawable.split_article_morning, context.theme)
        set(value) {
            field = value
            reportBackgroundImage.setImageDrawable(value)
        }
    /**
     * The string is passed to Glide unchanged, and the placeholder shows until it loads. A later
     * load replaces any drawable set through backgroundImage, and the reverse also holds, because
     * both write to reportBackgroundImage.
     */
    var backgroundImageBase64: String = ""
        set(value) {
            field = value
            Glide.with(fragment)
                .load(value)
                .placeholder(R.drawable.teaser_image_placeholder)
                .into(reportBackgroundImage)
        }
    /**
     * Holds colour resource ids, not colour ints. createView resolves them with getColor for the
     * title label's start and end colours. The setter instead passes the pair to gradientLine.
     */
    var gradientColors: Pair<Int, Int> = Pair(R.color.timeline_start, R.color.timeline_end)
        set(value) {
            field = value
            gradientLine.setGradientColors(value)
        }
    /**
     * The default of true is never applied, because the initializer skips the setter. Until this
     * is assigned, the box keeps the locked icon it was given in createView. The colours are
     * resource ids passed to colorStart.
     */
    var hasPremiumAccess: Boolean = true
        set(value) {
            field = value

            if( value) {
                aboLabelBox.iconLeft = R.drawable.ic_abo_lock_open
                aboLabelBox.colorStart = R.color.green
            } else {
                aboLabelBox.iconLeft = R.drawable.ic_abo_lock_locked
                aboLabelBox.colorStart = R.color.blue
            }
        }
    var lastItem: Boolean = false
        set(value) {
            field = value
            container.apply{
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = if (value) context.attrAsDimen(android.R.attr.actionBarSize) else 0
            }
        }
    var premium: Boolean = false
        set(value) {
            field = value

            // GONE removes the box from layout, not just from view. Its constraints hang off
            // titleLabel, so the title's position does not change.
            if (value)  aboLabelBox.visibility = View.VISIBLE else aboLabelBox.visibility = View.GONE
        }
    var read: Boolean = false
        set(value) {
            field = value

            if( value) {
                titleLabel.iconRight = R.drawable.ic_read_check_full_white
            } else {
                // Zero clears the right icon.
                titleLabel.iconRight = 0
            }
        }

    /**
     * This must stay declared after backgroundGradientColors. Initializers run in order, and that
     * array has to be set before it is read here.
     */
    private val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, backgroundGradientColors)

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {

        // Used for the card's left, right and top insets.
        val margin = ctx.dimen(R.dimen.margin_double)
        container = constraintLayout {
            layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)
            setRippleEffect()

            gradientLine = view {
                id = R.id.frontview_item_teaser_gradient_split_article
                backgroundDrawable = GradientDrawable().apply {
                    // Converts the two colour resource ids into colour ints with the current
                    // theme. A later gradientColors assignment replaces this through
                    // setGradientColors.
                    colors = listOf(R.color.green, R.color.red).map { resources.getColor(it, ui.ctx.theme) }.toIntArray()
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    shape = GradientDrawable.RECTANGLE
                }
            }.lparams(width = dip(2), height = 0) // height follows the top and bottom constraints

            val backgroundCard = cardView {
                id = R.id.frontview_item_split_article_backgroundCardView

                gradientDrawable.apply {
                    colors = backgroundGradientColors
                }

                // Elevation 0 keeps the card below the content panel and the labels, which use
                // elevation 4.
                radius = dip(8).toFloat()
                elevation = 0f
                constraintLayout {
                    reportBackgroundImage = imageView(backgroundImage) {
                        id = View.generateViewId()
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(width = matchParent, height = matchParent)

                    // Added after the image, so it draws on top as a tint. Both views match the
                    // card's 181dp height and are pinned to its top left corner.
                    reportGradient = imageView(gradientDrawable) {
                        id = View.generateViewId()
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(width = matchParent, height = matchParent)

                    applyConstraintSet {
                        reportBackgroundImage {
                            connect(LEFT to LEFT of ConstraintSet.PARENT_ID, TOP to TOP of ConstraintSet.PARENT_ID)
                        }
                        reportGradient {
                            connect(LEFT to LEFT of ConstraintSet.PARENT_ID, TOP to TOP of ConstraintSet.PARENT_ID)
                        }
                    }
                }
            }.lparams(width = matchParent, height = dip(181)) {}

            val content = linearLayout {
                id = R.id.frontview_item_split_article_content
                orientation = LinearLayout.VERTICAL
                // The raised elevation lifts the panel and its shadow above the flat card it
                // overlaps.
                elevation = 4f
                backgroundColor = Color.WHITE

                reportLeadTextView = textView(lead) {
                    id = View.generateViewId()
                    h2(android.R.color.black)
                    // Long leads are cut at four lines with an ellipsis, so the panel's
                    // wrapContent height stays bounded.
                    maxLines = 4
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams(width = matchParent) {
                    horizontalMargin = dip(15)
                    topMargin = dip(21)
                    bottomMargin = dip(10)
                }
            }.lparams(width = matchParent, height = wrapContent) {}

            // Resolved once here. Later changes to gradientColors do not recolour the title label;
            // only labelGradientColors does.
            val titleLabelStart = context.getColor(gradientColors.first)
            val titleLabelEnd = context.getColor(gradientColors.second)
            titleLabel = ankoView({ LabelBoxView(titleLabelStart, titleLabelEnd, true, it) }, theme = 0) {
                elevation = 4f
                id = View.generateViewId()
                labelText = title
                textColor = Color.WHITE
            }

            // Both ends are blue, so the box starts as a solid colour until hasPremiumAccess
            // changes colorStart.
            val aboLabelStart = resources.getColor(R.color.blue, ui.ctx.theme)
            val aboLabelEnd = resources.getColor(R.color.blue, ui.ctx.theme)
            // hidden until the article is marked as premium
            aboLabelBox = ankoView({ LabelBoxView(aboLabelStart, aboLabelEnd, true, it) }, theme = 0) {
                id = R.id.articleview_aboLabelBox_split_article
                elevation = 4f
                iconLeft = R.drawable.ic_abo_lock_locked
                textColor = Color.WHITE
                visibility = View.GONE
                labelText = context.getString(R.string.front_abo_label)
            }


            applyConstraintSet {
                gradientLine {
                    // Top and bottom both go to the parent, so the line with its 0 height spans
                    // the full item height.
                    connect(TOP to TOP of ConstraintSet.PARENT_ID,
                    LEFT to LEFT of ConstraintSet.PARENT_ID margin dimen(R.dimen.margin_gradient_left),
                    BOTTOM to BOTTOM of ConstraintSet.PARENT_ID
                    )
                }

                backgroundCard {
                    connect(LEFT to LEFT of ConstraintSet.PARENT_ID margin margin, RIGHT to RIGHT of ConstraintSet.PARENT_ID margin margin, TOP to TOP of ConstraintSet.PARENT_ID margin margin)
                }

                content {
                    // The panel's top starts 84.75dp below the card's top. That means it overlaps
                    // the bottom 181 − 84.75 = 96.25dp of the card. Its bottom is tied to the
                    // parent, so the item's total height grows with the lead text.
                    connect(
                            LEFT to LEFT of backgroundCard margin dip(57.25f),
                            RIGHT to RIGHT of backgroundCard margin dip(37),
                            TOP to TOP of backgroundCard margin dip(84.75f),
                            BOTTOM to BOTTOM of ConstraintSet.PARENT_ID margin dimen(R.dimen.margin_double)
                    )
                }


                titleLabel {
                    // Both vertical constraints point at the panel's top edge. With the default
                    // 0.5 bias, the label centres on that edge, half above the panel and half over
                    // it.
                    connect(
                            LEFT to LEFT of content margin dip(15),
                            TOP to TOP of content,
                            BOTTOM to TOP of content
                    )
                }

                aboLabelBox {
                    // Centred vertically on the title label and placed 8dp to its right, so it
                    // moves along with the title's width.
                    connect(
                            TOP to TOP of titleLabel,
                            BOTTOM to BOTTOM of titleLabel,
                            LEFT to RIGHT of titleLabel margin dip(8)
                    )
                }
            }
        }
        // The root is returned and also kept in container, so lastItem can change its margin
        // later.
        container
    }
}

/*
 * Builds one article teaser row in code with Anko: a thin gradient strip on the left, a label box
 * showing label and time, an optional subscription badge beside it, a title, an optional image and
 * a gray separator, all placed by one constraint set. The caller runs createView first and then
 * sets the public properties. Every setter except title writes to views that createView assigns,
 * so setting them earlier throws an uninitialized-property error. The pinned and read setters
 * share labelBox.iconRight, so the order in which they are set decides which icon shows.
 */
package ch.brivetro.fuw.ui.component

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.fragment.app.Fragment
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.LabelBoxView
import ch.brivetro.fuw.ui.widget.param.h2
import ch.brivetro.fuw.utility.attrAsDimen
import ch.brivetro.fuw.utility.setGradientColors
import ch.brivetro.fuw.utility.setRippleEffect
import com.bumptech.glide.Glide
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

/**
 * The fragment passed in scopes the Glide image requests.
 */
class ArticleTeaserView(private val fragment: Fragment) : AnkoComponent<ViewGroup> {

    /**
     * Changes only the badge's icon and start color; premium decides whether the badge shows at
     * all. createView does not apply the initial true, so the badge shows the locked icon until
     * this setter runs.
     */
    var hasPremiumAccess: Boolean = true
        set(value) {
            field = value
            if (value) {
                aboLabelBox.iconLeft = R.drawable.ic_abo_lock_open
                aboLabelBox.colorStart = R.color.green
            } else {
                aboLabelBox.iconLeft = R.drawable.ic_abo_lock_locked
                aboLabelBox.colorStart = R.color.blue
            }
        }

    /**
     * A null value cancels any Glide request for the view and hides it, which releases the space
     * the image held. A non-null value shows the view, with the placeholder drawn until loading
     * ends.
     */
    var image: String? = null
        set(value) {
            if (value == null) {
                Glide.with(fragment).clear(teaserImageView)
                teaserImageView.visibility = View.GONE
            } else {
                teaserImageView.visibility = View.VISIBLE
                Glide.with(fragment).load(value)
                        .placeholder(R.drawable.teaser_image_placeholder)
                        .into(teaserImageView)
            }
        }

    var label: String? = null
        set(value) {
            labelBox.labelText = value
            field = value
        }

    /**
     * For true the root gets a bottom margin equal to the dimension attrAsDimen returns for the
     * theme's actionBarSize; for false it is reset to 0, so a recycled row loses the extra space
     * again.
     */
    var lastItem: Boolean = false
        set(value) {
            val bottomMargin = if (value) {
                container.context.attrAsDimen(android.R.attr.actionBarSize)
            } else {
                0
            }
            (container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
            field = value
        }

    lateinit var gradient: View

    /**
     * Holds color resource IDs, not resolved colors. The setter resolves them against the label
     * box's theme before handing them to the label box, while the strip receives the IDs through
     * setGradientColors. createView builds its first gradient from this default pair.
     */
    var gradientColors: Pair<Int, Int> = Pair(R.color.timeline_start, R.color.timeline_end)
        set(value) {
            field = value
            gradient.setGradientColors(value)
            labelBox.initBackground(
                    labelBox.context.resources.getColor(value.first, labelBox.context.theme),
                    labelBox.context.resources.getColor(value.second, labelBox.context.theme),
                    false)
        }

    /**
     * Pinned takes priority over read. Setting false always clears the icon, so a read row that is
     * unpinned loses its check until read is set again.
     */
    var pinned: Boolean = false
        set(value) {
            field = value
            if (value) {
                labelBox.iconRight = R.drawable.ic_pin_app_bar_filled
            } else {
                labelBox.iconRight = 0
            }
        }

    var premium: Boolean = false
        set(value) {
            field = value
            if (value) {
                aboLabelBox.visibility = View.VISIBLE
            } else {
                aboLabelBox.visibility = View.GONE
            }
        }

    /**
     * While pinned is true this only stores the value, so the pin icon is never replaced by the
     * read check.
     */
    var read: Boolean = false
        set(value) {
            field = value
            if (!pinned) {
                if (value) {
                    labelBox.iconRight = R.drawable.ic_read_check_full
                } else {
                    labelBox.iconRight = 0
                }
            }
        }

    var time: String? = null
        set(value) {
            labelBox.timeText = value
            field = value
        }

    lateinit var title: TextView

    private lateinit var labelBox: LabelBoxView
    private lateinit var aboLabelBox: LabelBoxView
    private lateinit var teaserImageView: ImageView
    private lateinit var container: ConstraintLayout

    /**
     * Returns the constraint layout as the root view. The private views and the public gradient
     * and title are assigned here, and that unlocks the property setters.
     */
    override fun createView(ui: AnkoContext<ViewGroup>) = ui.apply {
        val marginSingle = ui.ctx.dimen(R.dimen.margin_single)
        val marginDouble = ui.ctx.dimen(R.dimen.margin_double)

        constraintLayout {
            layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)
            setRippleEffect()

            val grayLight = resources.getColor(R.color.gray_light, ctx.theme)

            // A height of 0 under constraints means the strip stretches between the parent's top
            // and bottom, so it spans the whole row at 2dp wide.
            gradient = view {
                id = R.id.frontview_item_teaser_gradient

                backgroundDrawable = GradientDrawable().apply {
                    colors = listOf(gradientColors.first, gradientColors.second)
                            .map { c: Int -> resources.getColor(c, ctx.theme) }
                            .toIntArray()
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    shape = GradientDrawable.RECTANGLE
                }
            }.lparams(dip(2), 0)

            // The label box gets the colors of the current gradientColors, already resolved, when
            // the row is built; later changes go through the gradientColors setter.
            labelBox =
                    ankoView({ labelContext ->
                        LabelBoxView(resources.getColor(gradientColors.first, ui.ctx.theme),
                                     resources.getColor(gradientColors.second, ui.ctx.theme),
                                     false,
                                     labelContext)
                    }, theme = 0) {
                        id = R.id.frontview_item_labelbox
                    }.lparams(wrapContent, wrapContent)

            // The badge is built blue and hidden. The premium setter shows it and hasPremiumAccess
            // switches its icon and color.
            aboLabelBox =
                    ankoView({ aboContext ->
                        LabelBoxView(resources.getColor(R.color.blue, ui.ctx.theme),
                                     resources.getColor(R.color.blue, ui.ctx.theme),
                                     true,
                                     aboContext)
                    }, theme = 0) {
                        id = R.id.articleview_aboLabelBox
                        iconLeft = R.drawable.ic_abo_lock_locked
                        textColor = Color.WHITE
                        visibility = View.GONE
                        labelText = context.getString(R.string.front_abo_label)
                    }

            // Width 0 under left and right constraints makes the title fill the space between its
            // 48dp left margin and the double right margin.
            title = textView {
                id = R.id.frontview_item_title
                h2()
            }.lparams(0, wrapContent)

            val separator = view {
                id = R.id.frontview_item_separator
                backgroundColor = grayLight
            }.lparams(0, dip(1))

            // Starts hidden so that rows without an image take no space until the image setter
            // shows it.
            teaserImageView = imageView {
                id = R.id.frontview_item_image
                scaleType = ImageView.ScaleType.CENTER_CROP
                adjustViewBounds = true
                visibility = View.GONE
            }.lparams(0, wrapContent)

            applyConstraintSet {
                gradient {
                    connect(
                            TOP to TOP of PARENT_ID,
                            LEFT to LEFT of PARENT_ID margin dimen(R.dimen.margin_gradient_left),
                            BOTTOM to BOTTOM of PARENT_ID
                           )
                }

                // Header Block (labelBox, aboLabelBox)
                labelBox { connect(TOP to TOP of PARENT_ID margin marginDouble, LEFT to LEFT of PARENT_ID margin marginDouble) }
                // Linking both top and bottom to the label box centers the badge vertically on it,
                // 8dp to its right.
                aboLabelBox { connect(TOP to TOP of labelBox, BOTTOM to BOTTOM of labelBox, LEFT to RIGHT of labelBox margin dip(8)) }

                // Body Block
                title {
                    connect(TOP to BOTTOM of labelBox margin marginSingle, LEFT to LEFT of PARENT_ID margin dip(48), RIGHT to RIGHT of PARENT_ID margin marginDouble)
                }
                separator {
                    // Left and right follow the title's edges, so the separator has the title's
                    // width. Its bottom link to the parent keeps the row's height wrapped around
                    // the content above it.
                    connect(TOP to BOTTOM of title margin marginDouble, LEFT to LEFT of title, RIGHT to RIGHT of title, BOTTOM to BOTTOM of PARENT_ID margin marginDouble)
                }
                teaserImageView {
                    // Unlike the separator, the image starts at the label box's left edge, so it
                    // reaches further left than the title, and it ends at the title's right edge.
                    connect(
                            TOP to BOTTOM of title margin marginDouble,
                            LEFT to LEFT of labelBox,
                            RIGHT to RIGHT of title,
                            BOTTOM to BOTTOM of PARENT_ID margin marginDouble
                           )
                }
            }

        }.apply {
            // This reference lets lastItem change the root's bottom margin. Its cast there works
            // because the root has ConstraintLayout.LayoutParams, a subclass of
            // MarginLayoutParams.
            container = this
        }
    }.view
}

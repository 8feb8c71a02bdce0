/*
 * Builds one pinned-article teaser row as an Anko component: a ConstraintLayout holding a label
 * box, a premium label box, a title, an options button, a separator line and an optional image.
 * createView must run before any property setter, because the setters write into the lateinit
 * views it assigns and would otherwise throw UninitializedPropertyAccessException. Images load
 * through Glide, tied to the fragment passed in. The separator and the image use identical
 * constraints below the title, so both fill the same band at the bottom of the row.
 */
package ch.brivetro.fuw.ui.component

import android.graphics.Color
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
import ch.brivetro.fuw.utility.setRippleEffect

import com.bumptech.glide.Glide

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.RIGHT
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

class PinnedArticleTeaserView(
    private val fragment: Fragment
) : AnkoComponent<ViewGroup> {

    /**
     * Assigned in createView and returned as the root view.
     */
    private lateinit var container: ConstraintLayout
    private lateinit var labelBox: LabelBoxView
    private lateinit var aboLabelBox: LabelBoxView
    private lateinit var teaserImageView: ImageView

    var label: String? = null
        set(value) {
            labelBox.labelText = value
        }

    var time: String? = null
        set(value) {
            labelBox.timeText = value
        }

    /**
     * A null value cancels or clears any Glide request on the view and hides it with GONE. Any
     * other value shows the view and loads it, with the placeholder drawable displayed until the
     * load finishes.
     */
    var image: String? = null
        set(value) {
            if (value == null) {
                Glide.with(fragment).clear(teaserImageView)
                teaserImageView.visibility = View.GONE
            } else {
                teaserImageView.visibility = View.VISIBLE
                Glide.with(fragment)
                    .load(value)
                    .placeholder(R.drawable.teaser_image_placeholder)
                    .into(teaserImageView)
            }
        }

    /**
     * Holds a color resource id, not a color int. The initial value is resolved once in createView
     * to build labelBox. Later assignments reapply the pin icon and the white text together with
     * the new start color.
     */
    var labelColor = R.color.timeline_0900
        set(value) {
            field = value
            labelBox.apply {
                iconRight = R.drawable.ic_pin_white_filled
                colorStart = value
                textColor = Color.WHITE
            }
        }

    /**
     * GONE takes the box out of the layout. Only this box is constrained to labelBox, so hiding it
     * moves no other view.
     */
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
     * Defaults to true, but Kotlin runs no setter for that default. The box therefore keeps the
     * locked icon and blue color set in createView until this property is assigned.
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
     * Public so that callers can set the title text and attach the options click handling
     * directly.
     */
    lateinit var title: TextView
    lateinit var optionsItemButton: ImageView

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {

        // dimen returns the size already converted to pixels, as the constraint margins require.
        val margin_single = ctx.dimen(R.dimen.margin_single)
        val margin_double = ctx.dimen(R.dimen.margin_double)

        container = constraintLayout {
            layoutParams = ConstraintLayout.LayoutParams(matchParent, wrapContent)

            setRippleEffect()

            // Resolved once against the current theme, and used only for the separator.
            val gray = resources.getColor(R.color.gray_light, ui.ctx.theme)

            // labelColor is turned into a color int with the theme at build time. theme = 0 makes
            // Anko create the view without a theme wrapper.
            labelBox = ankoView({
                LabelBoxView(
                    resources.getColor(labelColor, ui.ctx.theme),
                    resources.getColor(labelColor, ui.ctx.theme),
                    true,
                    it
                )
            }, theme = 0) {
                id = R.id.frontview_item_labelbox_pinned
                iconRight = R.drawable.ic_pin_white_filled
            }.lparams(wrapContent, wrapContent)

            // This view has no lparams call, so it keeps the default layout params
            // ConstraintLayout gives it.
            aboLabelBox = ankoView({
                LabelBoxView(
                    resources.getColor(R.color.blue, ui.ctx.theme),
                    resources.getColor(R.color.blue, ui.ctx.theme),
                    true,
                    it
                )
            }, theme = 0) {
                id = R.id.articleview_aboLabelBox_pinned
                iconLeft = R.drawable.ic_abo_lock_locked
                textColor = Color.WHITE
                visibility = View.GONE
                labelText = context.getString(R.string.front_abo_label)
            }

            // A width of 0 means match constraints. The title then stretches from its 48dp left
            // inset up to the options button.
            title = textView {
                id = R.id.frontview_item_title_pinned
                h2()
                textColor = Color.WHITE
            }.lparams(width = 0, height = wrapContent)

            optionsItemButton = imageView {
                // ConstraintSet connections need a view id, so one is generated because this view
                // has no resource id.
                id = View.generateViewId()
                setImageResource(R.drawable.ic_options_menu)
            }

            val separator = view {
                id = R.id.frontview_item_separator_pinned
                backgroundColor = gray
            }.lparams(width = 0, height = dip(1))

            // With width 0 and adjustViewBounds on, the height follows the bitmap's aspect ratio.
            // For example, a 2:1 image across 300px of width becomes 150px tall.
            teaserImageView = imageView {
                id = R.id.frontview_item_image_pinned
                scaleType = ImageView.ScaleType.CENTER_CROP
                adjustViewBounds = true
                visibility = View.GONE
            }.lparams(0, wrapContent)

            // Builds the constraint set from the views created above and applies it to this
            // layout, so every view referenced here must already have an id.
            applyConstraintSet {
                labelBox {
                    connect(
                        TOP to TOP of PARENT_ID margin margin_double,
                        LEFT to LEFT of PARENT_ID margin margin_double
                    )
                }

                // The top and bottom are both tied to labelBox, which centers this box vertically
                // on the label, 8dp to its right.
                aboLabelBox {
                    connect(
                        TOP to TOP of labelBox,
                        BOTTOM to BOTTOM of labelBox,
                        LEFT to RIGHT of labelBox margin dip(8)
                    )
                }

                title {
                    connect(
                        TOP to BOTTOM of labelBox margin margin_single,
                        LEFT to LEFT of PARENT_ID margin dip(48),
                        RIGHT to LEFT of optionsItemButton margin margin_double
                    )
                }

                optionsItemButton {
                    connect(
                        TOP to TOP of labelBox,
                        BOTTOM to BOTTOM of labelBox,
                        RIGHT to RIGHT of PARENT_ID
                    )
                }

                separator {
                    connect(
                        TOP to BOTTOM of title margin margin_double,
                        LEFT to LEFT of title,
                        RIGHT to RIGHT of PARENT_ID margin margin_double,
                        BOTTOM to BOTTOM of PARENT_ID margin margin_double
                    )
                }

                // The left edge aligns with labelBox, the same margin_double inset from the parent
                // as the label, whereas the separator aligns with the title's 48dp inset.
                teaserImageView {
                    connect(
                        TOP to BOTTOM of title margin margin_double,
                        LEFT to LEFT of labelBox,
                        RIGHT to RIGHT of PARENT_ID margin margin_double,
                        BOTTOM to BOTTOM of PARENT_ID margin margin_double
                    )
                }
            }
        }
        // The with block returns this layout as the component's root.
        container
    }
}

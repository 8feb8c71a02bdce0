/*
 * Source-retained annotation restricting annotated ints to the front view type constants, checked
 * by lint.
 */
package ch.brivetro.fuw.ui.adapter.list.front

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(SECTION_HEADER, ARTICLE_TEASER, SPLIT_ARTICLE_TEASER, LOGO, INTERVENTION, ARTICLE_PREVIEW, AD_ITEM, STOCKTABLE, UNKNOWN)
annotation class FrontAdapterViewType

/*
 * Limits view type parameters to the two known ids at source level.
 */
package ch.brivetro.fuw.ui.adapter.list.pin

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(ARTICLE_TEASER, SECTION_HEADER)
annotation class PinAdapterViewType

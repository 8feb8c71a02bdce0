/*
 * Integer view type constants shared by the factory and the lint annotation. UNKNOWN (-1) marks
 * unsupported teaser types.
 */
@file:JvmName("FrontAdapterViewHolderFactoryKt")

package ch.brivetro.fuw.ui.adapter.list.front

const val SECTION_HEADER = 1
const val ARTICLE_TEASER = 2
const val SPLIT_ARTICLE_TEASER = 3
const val LOGO = 4
const val INTERVENTION = 5
const val ARTICLE_PREVIEW = 6
const val AD_ITEM = 7
const val STOCKTABLE = 8
const val UNKNOWN = -1

/*
 * View type ids that both type mapping and holder creation switch on.
 */
package ch.brivetro.fuw.ui.adapter.list.pin

const val UNKNOWN = -1
const val ARTICLE_TEASER = 2
const val SECTION_HEADER = 1

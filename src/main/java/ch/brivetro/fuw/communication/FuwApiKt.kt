/*
 * Shared string constants; ARTICLE and SPLIT_ARTICLE are the path prefixes used in FuwApi.
 */
@file:JvmName("FuwApiKt")

package ch.brivetro.fuw.communication

const val ARTICLE = "article"

const val SPLIT_ARTICLE = "split-article"

const val ZOOMABLE_IMAGE = "zoomImage"

/*
 * A front list item whose header title is stored as an Int.
 */
package ch.brivetro.fuw.communication.model

data class SectionHeader(val title: Int) : FrontItem()

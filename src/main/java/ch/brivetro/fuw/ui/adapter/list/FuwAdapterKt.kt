/*
 * Reports whether a non-empty adapter's item count differs from a new size, with a null size
 * counting as different.
 */
@file:JvmName("FuwAdapterKt")

package ch.brivetro.fuw.ui.adapter.list

fun FuwAdapter.hasListSizeChanged(newListSize: Int?) :Boolean{
    return itemCount > 0 && (newListSize == null || itemCount != newListSize)
}

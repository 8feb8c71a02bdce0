/*
 * Lambda-friendly wrappers that forward map and switchMap on any LiveData to androidx
 * Transformations.
 */
package ch.brivetro.fuw.utility

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

fun <A, B> LiveData<A>.map(f: (A) -> B): LiveData<B> {
    return Transformations.map(this) { f(it) }
}

fun <A, B> LiveData<A>.switchMap(f: (A) -> LiveData<B>): LiveData<B> {
    return Transformations.switchMap(this) { f(it) }
}

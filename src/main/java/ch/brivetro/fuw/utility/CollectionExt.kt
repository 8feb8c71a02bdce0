/*
 * Helpers that return a copy of a list or set with chosen elements transformed; reify casts the
 * mapped list back to the source's collection kind.
 */
package ch.brivetro.fuw.utility

@Suppress("UNCHECKED_CAST")
fun <C : Collection<A>, A> reify(original:C, modified:List<A>):C {return when(original) {
	is List<*> -> modified as C
	is Set<*> -> modified.toSet() as C
	else -> TODO("Please add the type conversion you need :)")
	}
}

inline fun <reified A, reified C : Collection<A>> Collection<A>.updateAt(index:Int, update:(A) -> A):C {
	// Only the element at index changes; an out-of-range index returns an unchanged copy.
	return reify(this, mapIndexed {i, it -> if (i == index) update(it) else it }) as C
  }

inline fun <reified A, reified C : Collection<A>> Collection<A>.updateWhere(predicate: (A) -> Boolean, update: (A) -> A):C {
  // For a set, updated elements that become equal collapse into one.
  return reify(this, map {if(predicate(it)) update(it) else it }) as C
}

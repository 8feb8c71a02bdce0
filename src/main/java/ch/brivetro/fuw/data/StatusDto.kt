/*
 * Holds the load states from the database and the web and derives one overall state and a version
 * block.
 */
package ch.brivetro.fuw.data

data class StatusDto(
		val hasDatabaseDataLoading: DataLoadingStatus = DataLoadingStatus.EMPTY,
		val hasWebDataLoading: DataLoadingStatus = DataLoadingStatus.EMPTY
) {

	/**
	 * Falls back to the web state only when the database reports DATA_UNAVAILABLE, so EMPTY or
	 * LOADING from the database wins.
	 */
	val hasDataLoading: DataLoadingStatus
		get() = if (hasDatabaseDataLoading == DataLoadingStatus.DATA_UNAVAILABLE) hasWebDataLoading else hasDatabaseDataLoading

	val versionBlocked: Boolean
		get() = hasWebDataLoading == DataLoadingStatus.VERSION_BLOCKED

}

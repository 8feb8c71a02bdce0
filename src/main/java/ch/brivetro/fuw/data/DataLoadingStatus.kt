/*
 * Lists the loading states of one data source, including a version-blocked state.
 */
package ch.brivetro.fuw.data

enum class DataLoadingStatus {
	EMPTY,
	LOADING,
	DATA_AVAILABLE,
	DATA_UNAVAILABLE,
	VERSION_BLOCKED
}

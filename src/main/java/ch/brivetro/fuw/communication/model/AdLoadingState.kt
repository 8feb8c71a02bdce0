/*
 * Three states an ad item's loading can be in.
 */
package ch.brivetro.fuw.communication.model

enum class AdLoadingState {
    LOADING,
    LOADED,
    FAILED,
}

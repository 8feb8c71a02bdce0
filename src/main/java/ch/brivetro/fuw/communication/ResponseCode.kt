package ch.brivetro.fuw.communication

/**
 * Marks members that hold a web service response code.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ResponseCode

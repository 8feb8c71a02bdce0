package ch.brivetro.fuw.ui

/**
 * Three callbacks for login, logout, and when no browser is found.
 */
interface LoginViewCallback {
    fun login()
    fun logout()
    fun onBrowserNotFound()
}

package ch.brivetro.fuw

/**
 * An enum describing possible events that might occur at the start of the app.
 */
enum class AppStartEvent {
  /** The app starts normally */
  APP_START_NORMAL,

  /** The app resumes */
  APP_RESUME
}

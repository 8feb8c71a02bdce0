package ch.brivetro.fuw.communication

import android.content.Context
import android.content.Intent
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.testing.OpenForTesting
import dagger.Reusable
import javax.inject.Inject

/**
 * Class that checks if external links can be opened by some installed
 * application.
 */
@Reusable
@OpenForTesting
class ExternalUrlChecker @Inject constructor(
  @ApplicationContext private val context: Context
) {
  /**
   * Checks if a given Intent can be opened by any installed app in the system.
   *
   * @param intent the intent to check
   */
  fun canUrlBeOpenedByAnInstalledApplication(intent: Intent): Boolean {
    // With no flags, activities lacking CATEGORY_DEFAULT also count as able to handle the intent.
    val packagesQueryMode = 0
    // Returns false when no activity is found, including activities hidden by package visibility
    // rules on newer Android versions.
    return context.packageManager.queryIntentActivities(intent, packagesQueryMode).isNotEmpty()
  }
}

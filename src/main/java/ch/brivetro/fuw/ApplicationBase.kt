/*
 * Bootstraps the app process: onCreate initializes Firebase, logging and Joda time, builds the
 * Dagger component and injects the fields below, starts the billing client, then registers a
 * process-wide lifecycle observer. When the process is created, the observer removes old database
 * elements and sets the analytics user properties. On each resume, it refreshes the billing state
 * and renews entitlements. The injected fields are lateinit, so nothing may read them before
 * appComponent.inject has run.
 */
package ch.brivetro.fuw

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import ch.brivetro.fuw.communication.LoginHelper
import ch.brivetro.fuw.data.persistence.BaseDatabaseService
import ch.brivetro.fuw.data.repository.BillingRepository
import ch.brivetro.fuw.di.AppComponent
import ch.brivetro.fuw.di.DaggerAppComponent
import ch.brivetro.fuw.testing.OpenForTesting
import ch.brivetro.fuw.utility.AuthStore
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import ch.brivetro.fuw.utility.logging.plantTimberLoggingTree
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber

@OpenForTesting
abstract class ApplicationBase : Application() {

  lateinit var appComponent: AppComponent

  @Inject
  lateinit var authStore: AuthStore

  @Inject
  lateinit var analytics: FirebaseAnalyticsWrapper

  @Inject
  lateinit var baseDatabaseService: BaseDatabaseService

  @Inject
  lateinit var billing: BillingRepository
  
  @Inject
  lateinit var loginHelper: LoginHelper

  override fun onCreate() {
    super.onCreate()

    FirebaseApp.initializeApp(this)

    plantTimberLoggingTree()

    JodaTimeAndroid.init(this)

    // Use the FuW AppComponent to inject dependencies on the object.
    appComponent = DaggerAppComponent.builder().applicationContext(this).build()
    // Injection has to come before billing.initBillingClient and the observer, because both read
    // lateinit fields that stay unset until this call.
    appComponent.inject(this)

    billing.initBillingClient()

    ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        Timber.i("🆕️ app created")

        // Remove outdated elements from the database.
        baseDatabaseService.deleteOldElements()

        // Set the user ID for Firebase Analytics.
        analytics.setUserIdUserProperty(authStore.userName)

        // Fetching the installation ID is asynchronous, so the listener runs later; if the task
        // fails, the client ID property is never set.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
          // Log the Firebase installation ID.
          if (task.isSuccessful) {
            // The debug message is only built when at least one Timber tree is planted.
            if (Timber.treeCount > 0) {
              Timber.d("Firebase Token: ${task.result}")
            }

            // Forward the firebase ID to Firebase Analytics.
            analytics.setClientIdUserProperty(task.result!!)
          }
        }
      }

      override fun onStart(owner: LifecycleOwner) {
        Timber.i("▶️ app started (to foreground)")
      }

      override fun onResume(owner: LifecycleOwner) {
        Timber.d("app resumed")
        billing.updateBillingState()
        // Renewal is a suspend call, so it is launched in GlobalScope, which is not tied to any
        // lifecycle, and onResume returns without waiting for it.
        GlobalScope.launch { loginHelper.renewEntitlements() }
      }

      override fun onStop(owner: LifecycleOwner) {
        Timber.i("⏸ app stopped (to background)")
      }
    })
  }
}

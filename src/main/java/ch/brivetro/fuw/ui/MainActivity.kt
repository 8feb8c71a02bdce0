/*
 * Hosts navigation in one activity, with a nav host fragment and a bottom navigation bar in a
 * frame layout. onCreate builds and injects the activity's Dagger subcomponent, lays out the
 * views, links the bar and the nav controller in both directions, and hands the launch intent to
 * the intent handler; later intents arrive through onNewIntent. A back press goes to the
 * back-press view model while its backPressed has active observers, and each resume may show an
 * app rating dialog.
 */
package ch.brivetro.fuw.ui

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import ch.brivetro.fuw.ApplicationBase
import ch.brivetro.fuw.R
import ch.brivetro.fuw.communication.FuwIntentHandler
import ch.brivetro.fuw.data.persistence.AppRatingDatabaseService
import ch.brivetro.fuw.data.viewmodel.NavigationBackPressViewModel
import ch.brivetro.fuw.di.MainActivityComponent
import ch.brivetro.fuw.di.qualifier.EnterAnimation
import ch.brivetro.fuw.di.qualifier.ExitAnimation
import ch.brivetro.fuw.ui.component.openStore
import ch.brivetro.fuw.utility.shouldHideBottomNavigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject
import org.jetbrains.anko.alert

class MainActivity : AppCompatActivity() {

    /**
     * Filled by mainActivityComponent.inject in onCreate; none of these may be read before that
     * call.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var fuwIntentHandler: FuwIntentHandler
    @field:ExitAnimation @Inject lateinit var exitAnimation: Animation
    @field:EnterAnimation @Inject lateinit var enterAnimation: Animation
    @Inject lateinit var appRatingDatabaseService: AppRatingDatabaseService

    lateinit var mainActivityComponent: MainActivityComponent
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var bottomNavigation: BottomNavigationView

    // Exists once the nav host fragment has been created in onCreate.
    val navController: NavController
        get() = navHostFragment.navController

    /**
     * Lazy so that viewModelFactory is injected before first use; scoped to the activity, so
     * fragments that ask with the activity get this same instance.
     */
    private val navigationBackPressViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NavigationBackPressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragments restored by super.onCreate read the component in onAttach, so it is built first.
        mainActivityComponent = (application as ApplicationBase).appComponent
            .newMainActivityComponent().activityContext(this).build()
        mainActivityComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Menu item ids double as navigation destination ids in both listeners below.
        bottomNavigation = BottomNavigationView(this).apply { inflateMenu(R.menu.menu_bottom_navigation) }
        setContentView(FrameLayout(this).apply {
            // The fixed container id lets findFragmentById find the restored nav host after
            // recreation.
            addView(FragmentContainerView(context).apply { id = R.id.main_nav_host }, MATCH_PARENT, MATCH_PARENT)
            addView(bottomNavigation, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        })

        // A restored nav host is reused; commitNow creates a new one at once, so its controller
        // exists before an intent is handled below.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment?
            ?: NavHostFragment.create(R.navigation.fuw_nav_graph).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.main_nav_host, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }

        // Reselecting the shown destination does nothing. Otherwise the target opens single-top
        // with everything above the graph's start destination popped and the start kept, so
        // switching tabs never piles them up; returning true marks the item selected.
        bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId != navController.currentDestination?.id) {
                navController.navigate(item.itemId, null, NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestinationId, false)
                    .build())
            }
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
            showBottomNavigation(!destination.shouldHideBottomNavigation)
        }

        // After a recreation the intent has already been handled.
        if (savedInstanceState == null) {
            fuwIntentHandler.handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        fuwIntentHandler.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The callback arrives off the main thread.
        appRatingDatabaseService.updateAppRating { runOnUiThread { showAppRatingDialog() } }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only a screen that observes the back press (the article) handles it itself.
        if (navigationBackPressViewModel.backPressed.hasActiveObservers()) {
            navigationBackPressViewModel.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Animates only on a real change: hiding a bar that is already gone, or showing one that is
     * visible, skips both the animation and the assignment.
     */
    private fun showBottomNavigation(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        if (bottomNavigation.visibility != visibility) {
            bottomNavigation.startAnimation(if (show) enterAnimation else exitAnimation)
            bottomNavigation.visibility = visibility
        }
    }

    private fun showAppRatingDialog() {
        alert(R.string.app_rating_message, R.string.app_rating_title) {
            positiveButton(R.string.app_rating_rate_button) { bottomNavigation.openStore() }
            // The later button only closes the dialog.
            negativeButton(R.string.app_rating_later_button) { }
        }.show()
    }
}

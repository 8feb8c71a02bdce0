/*
 * Provides per-activity objects taken from the activity Context: the navigation controller and the
 * enter and exit animations, each cached under MainActivityScope.
 */
package ch.brivetro.fuw.di

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.NavController
import ch.brivetro.fuw.R
import ch.brivetro.fuw.di.qualifier.ActivityContext
import ch.brivetro.fuw.di.qualifier.EnterAnimation
import ch.brivetro.fuw.di.qualifier.ExitAnimation
import ch.brivetro.fuw.di.scope.MainActivityScope
import ch.brivetro.fuw.ui.MainActivity
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {
    @MainActivityScope
    @Provides
    fun providesNavController(@ActivityContext context: Context): NavController {
        // The cast assumes the bound activity Context is a MainActivity and throws
        // ClassCastException otherwise. navController is read on first request, so it must be
        // ready by then.
        return (context as MainActivity).navController
    }

    @MainActivityScope
    @Provides
    @EnterAnimation
    fun providesEnterAnimation(@ActivityContext context: Context): Animation {
        // Qualifiers tell the two Animation bindings apart. Because of the scope, one Animation
        // object is shared by every injection site in the component.
        return AnimationUtils.loadAnimation(context, R.anim.enter_from_bottom)
    }

    @MainActivityScope
    @Provides
    @ExitAnimation
    fun providesExitAnimation(@ActivityContext context: Context): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.exit_to_bottom)
    }
}

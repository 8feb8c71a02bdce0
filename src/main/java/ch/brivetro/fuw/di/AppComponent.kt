/*
 * Root Dagger graph for the application, built from AppModule, FontModule and NetworkingModule
 * around the application Context given to its builder. It injects ApplicationBase and creates
 * builders for MainActivityComponent.
 */
package ch.brivetro.fuw.di

import android.content.Context
import ch.brivetro.fuw.ApplicationBase
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class,
        FontModule::class,
        NetworkingModule::class
    ]
)
interface AppComponent {
    fun newMainActivityComponent(): MainActivityComponent.Builder
    fun inject(applicationBase: ApplicationBase)

    @Component.Builder
    interface Builder {
        // The Context bound here is what every @ApplicationContext parameter in the modules
        // receives.
        @BindsInstance
        fun applicationContext(@ApplicationContext applicationBase: Context): Builder
        fun build(): AppComponent
    }
}

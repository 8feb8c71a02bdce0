/*
 * Activity-level subcomponent of AppComponent. It is built with the activity Context and scoped to
 * MainActivityScope, so the NavController and animations from MainActivityModule are created once
 * per component. It injects MainActivity and is the parent of all five fragment subcomponents,
 * which can therefore use both activity and application bindings.
 */
package ch.brivetro.fuw.di

import android.content.Context
import ch.brivetro.fuw.di.qualifier.ActivityContext
import ch.brivetro.fuw.di.scope.MainActivityScope
import ch.brivetro.fuw.ui.MainActivity
import dagger.BindsInstance
import dagger.Subcomponent

@MainActivityScope
@Subcomponent(modules = [MainActivityModule::class])
interface MainActivityComponent {
    fun newFrontFragmentComponent(): FrontFragmentComponent.Builder
    fun newArticleFragmentComponent(): ArticleFragmentComponent.Builder
    fun newSplitArticleFragmentComponent(): SplitArticleFragmentComponent.Builder
    fun newPinFragmentComponent(): PinFragmentComponent.Builder
    fun newProfileFragmentComponent(): ProfileFragmentComponent.Builder
    fun inject(mainActivity: MainActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activityContext(@ActivityContext context: Context): Builder
        fun build(): MainActivityComponent
    }
}

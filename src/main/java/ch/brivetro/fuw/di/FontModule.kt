/*
 * Loads the serif typeface from the app's assets once per AppComponent and exposes it under the
 * @PtSerifRegular qualifier, which keeps it apart from any other Typeface.
 */
package ch.brivetro.fuw.di

import android.content.Context
import android.graphics.Typeface
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.di.qualifier.PtSerifRegular
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FontModule {

    @Provides
    @PtSerifRegular
    @Singleton
    fun providesPtSerifRegular(@ApplicationContext context: Context): Typeface {
        // createFromAsset throws if this asset path is missing.
        return Typeface.createFromAsset(context.assets, "article_webview/PTSerif-Regular.ttf")
    }
}

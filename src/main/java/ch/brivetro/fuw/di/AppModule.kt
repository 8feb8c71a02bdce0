/*
 * Application-wide bindings, all resting on the application Context bound in AppComponent: the
 * Room database, the Gson instance, three qualified SharedPreferences, the analytics wrapper and a
 * billing client builder. @Singleton providers yield one instance per AppComponent, while
 * @Reusable ones may be cached or created again. The module includes ViewModelModule and declares
 * MainActivityComponent as a subcomponent, which is what lets AppComponent hand out its builder.
 */
package ch.brivetro.fuw.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.room.Room
import ch.brivetro.fuw.communication.GsonBuilder
import ch.brivetro.fuw.communication.NetMetrixApi
import ch.brivetro.fuw.data.persistence.FuwDatabase
import ch.brivetro.fuw.data.persistence.migrations.one_two
import ch.brivetro.fuw.data.persistence.migrations.three_four
import ch.brivetro.fuw.data.persistence.migrations.two_three
import ch.brivetro.fuw.di.qualifier.ApplicationContext
import ch.brivetro.fuw.di.qualifier.CookieSharedPreferences
import ch.brivetro.fuw.di.qualifier.DefaultSharedPreferences
import ch.brivetro.fuw.di.qualifier.TopicSharedPreferences
import ch.brivetro.fuw.utility.AsyncExecutor
import ch.brivetro.fuw.utility.AsyncExecutorImpl
import ch.brivetro.fuw.utility.cookieSharedPreferences
import ch.brivetro.fuw.utility.topicSharedPreferences
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module(
    includes = [
        ViewModelModule::class
    ],
    subcomponents = [
        MainActivityComponent::class
    ]
)
abstract class AppModule {
    /**
     * Any request for AsyncExecutor is answered with AsyncExecutorImpl, which must itself be
     * obtainable from the graph.
     */
    @Binds
    abstract fun bindAsyncExecutor(asyncExecutorImpl: AsyncExecutorImpl): AsyncExecutor

    @Module
    companion object {
        @Provides
        @Singleton
        @JvmStatic
        fun provideFuwDatabase(
            @ApplicationContext context: Context
        ): FuwDatabase {
            // The three listed migrations are tried first. For any version change they do not
            // cover, fallbackToDestructiveMigration drops and recreates the tables, so stored data
            // is lost instead of an exception being thrown.
            return Room.databaseBuilder(
                context,
                FuwDatabase::class.java,
                "fuw-database"
            )
                .addMigrations(one_two, two_three, three_four)
                .fallbackToDestructiveMigration()
                .build()
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideGson(): Gson {
            // One Gson per component, which NetworkingModule passes to four of its API clients.
            return GsonBuilder.builder.create()
        }

        @Provides
        @Reusable
        @DefaultSharedPreferences
        @JvmStatic
        fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
            // @Reusable allows Dagger to cache this value but does not promise a single instance.
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        @Provides
        @Reusable
        @CookieSharedPreferences
        @JvmStatic
        fun provideCookieSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
            // The qualifiers keep the three SharedPreferences bindings apart. This one backs
            // PersistentCookieStore in NetworkingModule.
            return context.cookieSharedPreferences
        }

        @Provides
        @Reusable
        @TopicSharedPreferences
        @JvmStatic
        fun provideTopicSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
            return context.topicSharedPreferences
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideAnalytics(
            @ApplicationContext context: Context,
            netMetrixApi: NetMetrixApi
        ): FirebaseAnalyticsWrapper {
            // Needs NetMetrixApi, so the first request for the wrapper also creates the cookie
            // store and that API.
            return FirebaseAnalyticsWrapper(FirebaseAnalytics.getInstance(context), netMetrixApi)
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideBillingClientBuilder(
            @ApplicationContext context: Context
        ): BillingClient.Builder {
            // A builder is provided rather than a client, so callers finish the configuration and
            // call build themselves.
            return BillingClient.newBuilder(context)
        }
    }
}

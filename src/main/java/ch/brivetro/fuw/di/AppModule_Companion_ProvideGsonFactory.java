/*
 * Supplies a Gson instance from AppModule.Companion.provideGson, which needs no inputs, so the
 * factory has no fields and one shared instance serves every caller.
 */
package ch.brivetro.fuw.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_Companion_ProvideGsonFactory implements Factory<Gson> {
    @Override
    public Gson get() {
        return provideGson();
    }

    public static AppModule_Companion_ProvideGsonFactory create() {
        // The holder class is loaded only on first access, so INSTANCE is created lazily and the
        // JVM makes its initialization thread-safe.
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGson());
    }

    private static final class InstanceHolder {
        private static final AppModule_Companion_ProvideGsonFactory INSTANCE = new AppModule_Companion_ProvideGsonFactory();
    }
}

/*
 * Supplies Gson from the static AppModule.provideGson; with no inputs there is no state, so
 * create() hands back one shared instance.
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
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
    @Override
    public Gson get() {
        return provideGson();
    }

    public static AppModule_ProvideGsonFactory create() {
        // INSTANCE is built when InstanceHolder is first loaded, which the JVM performs once and
        // thread-safely.
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideGson());
    }

    private static final class InstanceHolder {
        private static final AppModule_ProvideGsonFactory INSTANCE = new AppModule_ProvideGsonFactory();
    }
}

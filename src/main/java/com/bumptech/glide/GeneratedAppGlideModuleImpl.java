package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor (com.github.bumptech.glide:compiler) writes for the app's
 * module marked @GlideModule: Glide looks this class up by name when it starts and applies the
 * app module's options (MyAppGlideModule: disk cache, memory cache, bitmap pool). The build runs
 * no annotation processing over the Kotlin sources, so it is written here as the processor
 * writes it.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}

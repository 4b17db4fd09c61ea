/*
 * Builds five holder objects once per instance and fills each slot they expose with its own new
 * AppConfigProvider(29), so no two slots share a provider. The holders stay in final fields; only
 * cachedValue can change later, and it starts null.
 */
package unnamed;

public final class ResourceCaches extends FaceLandmarks {
    public final ProviderTable typeCache;
    public final DependencyHolder methodCache;
    public final EventBuilder stringCache;
    public final DependencyHolder fieldCache;
    public final SettingsData annotationCache;
    /**
     * Volatile, so a value written by one thread is seen by readers on other threads; the
     * constructor never sets it.
     */
    public volatile GlFramebuffer cachedValue;

    public ResourceCaches() {
        // Fourteen slots, first through fourteenth, each given a separate provider.
        ProviderTable table = new ProviderTable();
        // Every provider gets the same argument 29; they differ only as separate objects, so
        // changing one leaves the others untouched.
        table.first = new AppConfigProvider(29);
        table.second = new AppConfigProvider(29);
        table.third = new AppConfigProvider(29);
        table.fourth = new AppConfigProvider(29);
        table.fifth = new AppConfigProvider(29);
        table.sixth = new AppConfigProvider(29);
        table.seventh = new AppConfigProvider(29);
        table.eighth = new AppConfigProvider(29);
        table.ninth = new AppConfigProvider(29);
        table.tenth = new AppConfigProvider(29);
        table.eleventh = new AppConfigProvider(29);
        table.twelfth = new AppConfigProvider(29);
        table.thirteenth = new AppConfigProvider(29);
        table.fourteenth = new AppConfigProvider(29);
        typeCache = table;
        // Built with 0; fieldCache below uses the same type built with 1, and both get six slots.
        DependencyHolder holder = new DependencyHolder(0);
        holder.first = new AppConfigProvider(29);
        holder.second = new AppConfigProvider(29);
        holder.third = new AppConfigProvider(29);
        holder.fourth = new AppConfigProvider(29);
        holder.fifth = new AppConfigProvider(29);
        holder.sixth = new AppConfigProvider(29);
        methodCache = holder;
        // Ten slots, first through tenth.
        EventBuilder builder = new EventBuilder();
        builder.first = new AppConfigProvider(29);
        builder.second = new AppConfigProvider(29);
        builder.third = new AppConfigProvider(29);
        builder.fourth = new AppConfigProvider(29);
        builder.fifth = new AppConfigProvider(29);
        builder.sixth = new AppConfigProvider(29);
        builder.seventh = new AppConfigProvider(29);
        builder.eighth = new AppConfigProvider(29);
        builder.ninth = new AppConfigProvider(29);
        builder.tenth = new AppConfigProvider(29);
        stringCache = builder;
        DependencyHolder secondHolder = new DependencyHolder(1);
        secondHolder.first = new AppConfigProvider(29);
        secondHolder.second = new AppConfigProvider(29);
        secondHolder.third = new AppConfigProvider(29);
        secondHolder.fourth = new AppConfigProvider(29);
        secondHolder.fifth = new AppConfigProvider(29);
        secondHolder.sixth = new AppConfigProvider(29);
        fieldCache = secondHolder;
        // Nine slots, first through ninth.
        SettingsData settings = new SettingsData();
        settings.first = new AppConfigProvider(29);
        settings.second = new AppConfigProvider(29);
        settings.third = new AppConfigProvider(29);
        settings.fourth = new AppConfigProvider(29);
        settings.fifth = new AppConfigProvider(29);
        settings.sixth = new AppConfigProvider(29);
        settings.seventh = new AppConfigProvider(29);
        settings.eighth = new AppConfigProvider(29);
        settings.ninth = new AppConfigProvider(29);
        annotationCache = settings;
    }
}

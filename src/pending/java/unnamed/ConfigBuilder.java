/*
 * Fluent builder contract: each setter and toggle returns a ConfigBuilder so calls can be chained,
 * and build is the only method that returns the resulting PropertyDescriptorImpl.
 */
package unnamed;

import java.util.List;

public interface ConfigBuilder {
    ConfigBuilder setEntries(List entries);

    ConfigBuilder setLimit(int value);

    PropertyDescriptorImpl build();

    ConfigBuilder setOptions(z64 options);

    ConfigBuilder reset();

    ConfigBuilder clear();

    ConfigBuilder disableAll();

    ConfigBuilder setHandler(ItemCollection2 handler);

    ConfigBuilder setFilter(ImageDescriptor filter);

    ConfigBuilder clearCache();

    ConfigBuilder setRetryPolicy(ClassModifier policy);

    ConfigBuilder enableAll();

    ConfigBuilder setTransform(KotlinType transform);

    /**
     * finish still returns the builder, so the descriptor is obtained only through build.
     */
    ConfigBuilder finish();

    ConfigBuilder setConfig(ContainerDeclaration config);

    ConfigBuilder setSource(ClassIdValue source);

    ConfigBuilder enableLogging();
}

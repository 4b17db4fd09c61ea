/*
 * Two shared no-argument suppliers chosen by kind: kind 0 returns a random int, and kind 1 tries
 * to build a LayoutComponentBackend from the platform's WindowLayoutComponent.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.Objects;

public final class ExtensionProvider extends BaseLambda implements NoArgFunction {
    public static final ExtensionProvider RANDOM_ID_PROVIDER = new ExtensionProvider(0, 0);
    public static final ExtensionProvider WINDOW_COMPONENT_PROVIDER = new ExtensionProvider(0, 1);
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RandomSourceCompanion companion = RandomSource.COMPANION;
                // nextInt(2147418112) gives 0 to 2147418111, so the result spans 65536 to
                // Integer.MAX_VALUE.
                return RandomSource.shared.getRandom().nextInt(2147418112) + 65536;
            }
            default: {
                LayoutComponentBackend backend = null;
                // Returns null when LayoutTracker has no class loader, when loadComponent yields
                // null, or when any Throwable is thrown on the way.
                try {
                    ClassLoader classLoader = LayoutTracker.class.getClassLoader();
                    LayoutComponentLoader loader;
                    if (classLoader != null) {
                        loader = new LayoutComponentLoader(classLoader, new ConsumerBridge(classLoader));
                    } else {
                        loader = null;
                    }
                    if (loader != null) {
                        WindowLayoutComponent component = loader.loadComponent();
                        if (component != null) {
                            backend = new LayoutComponentBackend(component, new ConsumerBridge(Objects.requireNonNull(classLoader)));
                        }
                    }
                } catch (Throwable throwable) {
                    LayoutTrackerLog log = LayoutTrackerLog.INSTANCE;
                }
                return backend;
            }
        }
    }

    public ExtensionProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}

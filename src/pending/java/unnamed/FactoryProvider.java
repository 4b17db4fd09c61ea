/*
 * Chooses a delegate by kind at construction and builds a stream provider from it. Kind 1 gets a
 * new ChannelHolder, kind 2 a new ExecutorHolder2, and any other kind the one SharedResource
 * common to all providers. build switches on the same kind: 0 casts the delegate to SourceHolder,
 * 1 wraps the ChannelHolder, and the default branch expects the ExecutorHolder2 that kind 2
 * supplies.
 */
package unnamed;

public final class FactoryProvider implements ProviderSource {
    public static volatile SharedResource sharedInstance;
    public final int kind;
    public final Object delegate;

    public FactoryProvider(int kind) {
        this.kind = kind;
        switch(kind) {
            case 1:
                this.delegate = new ChannelHolder();
                return;
            case 2:
                this.delegate = new ExecutorHolder2(3);
                return;
            default:
                // The shared instance is created lazily, once for all providers.
                if (sharedInstance == null) {
                    // Double-checked locking: because the field is volatile, the second check
                    // under the class lock sees any instance already published, so only one
                    // SharedResource is created.
                    synchronized(FactoryProvider.class) {
                        if (sharedInstance == null) {
                            sharedInstance = new SharedResource();
                        }
                    }
                }

                SharedResource shared = sharedInstance;
                this.delegate = shared;
                return;
        }

    }

    @Override
    public final StreamProvider build(RequestContext context) {
        int code = this.kind;
        Object source = this.delegate;
        switch(code) {
            case 0:
                return new StreamFactory2(3, (SourceHolder)source);
            case 1:
                return new StreamFactory2(1, (ChannelHolder)source);
            default:
                return new ProviderImpl((ExecutorHolder2)source);
        }
    }



}

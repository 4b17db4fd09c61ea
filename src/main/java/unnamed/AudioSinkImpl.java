// Stand-in for ExoPlayer internals that DispatchHolder case 13 names (the audio sink built from its builder); nothing in the app creates that case.
package unnamed;

public class AudioSinkImpl {
    public final AudioCapabilitiesInfo capabilities;
    public final GenericHolder processorChain;

    public AudioSinkImpl(GenericHolder builder) {
        this.capabilities = (AudioCapabilitiesInfo) builder.first;
        this.processorChain = (GenericHolder) builder.second;
    }
}

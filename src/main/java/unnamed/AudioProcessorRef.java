// Stand-in for ExoPlayer internals that DispatchHolder case 13 names (an audio processor of the sink's chain); nothing in the app creates that case.
package unnamed;

public interface AudioProcessorRef {
}

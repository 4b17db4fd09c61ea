/*
 * Supplies an ExoPlayer DataSource through its single getter.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DescriptorProvider {

  DataSource getDescriptor();
}

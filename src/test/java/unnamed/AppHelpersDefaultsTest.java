/*
 * Puts two entries into the static DefaultEntry list, calls populateDefaults, and checks that the
 * store holds the same owner, default kind and list, with the entries' values in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

/** populateDefaults hands back the owner with the default kind, the entries and their values (plain JUnit). */
public class AppHelpersDefaultsTest {

    @Test
    public void defaultsComeBackWithTheirOwner() {
        DescriptorOwner owner = new DescriptorOwner() {
        };
        DefaultEntry.entries.add(new DefaultEntry("x"));
        DefaultEntry.entries.add(new DefaultEntry(7));
        try {
            CacheIndexStore store = AppHelpers.populateDefaults(owner);
            assertSame(owner, store.source);
            assertSame(DescriptorKinds.defaultKind, store.target);
            assertSame(DefaultEntry.entries, store.cache);
            assertEquals(Arrays.asList("x", 7), store.buffer);
        } finally {
            // The entries list is static and outlives this test, so it is cleared even when an
            // assertion fails.
            DefaultEntry.entries.clear();
        }
    }
}

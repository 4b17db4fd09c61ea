// Stand-in for RxJava internals that ImageRemoveHandler's supertypes name (its obfuscated on-subscribe with b(emitter)); nothing in the app creates that case.
package unnamed;

/** The shrunk on-subscribe role: b receives the emitter. */
public interface ye6 {
    void b(oe6 emitter);
}

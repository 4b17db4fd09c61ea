// Stand-in for RxJava internals that ImageRemoveHandler's supertypes name (its obfuscated on-subscribe with b(emitter)); nothing in the app creates that case.
package unnamed;

/** The shrunk on-subscribe role (RxJava's SingleOnSubscribe): b receives the emitter. */
public interface ye6 extends io.reactivex.SingleOnSubscribe<Object> {
    void b(oe6 emitter);

    /** As RxJava's on-subscribe (Single.create): b gets RxJava's emitter under its shrunk name. */
    @Override
    default void subscribe(io.reactivex.SingleEmitter<Object> emitter) {
        b(new SingleEmitterAdapter(emitter));
    }
}

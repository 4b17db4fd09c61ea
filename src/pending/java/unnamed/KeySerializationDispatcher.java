/*
 * Bundles many unrelated interface implementations into one class, each instance picking its
 * behaviour by the int kind fixed at construction. The static initializer makes one shared
 * instance for each of kinds 0 to 11 and 14 to 24 except 19; kind 26 comes only from the one-int
 * constructor. Each interface method switches on kind, so an instance whose kind a method does not
 * name runs that method's default branch. The key methods turn key and parameter objects into
 * type-URL-tagged serializations, parse serializations back into keys or parameters with version
 * checks, and create a primitive from a key; the others read values from static suppliers or call
 * one method on a listener.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzcdd;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdlb;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzfii;
import com.google.android.gms.internal.ads.zzgan;
import com.google.android.gms.internal.ads.zzguz;
import com.google.android.gms.internal.ads.zzhes;
import com.google.android.gms.internal.ads.zzhfj;
import com.google.android.gms.internal.ads.zzhfl;
import com.google.android.gms.internal.ads.zzhfm;
import com.google.android.gms.internal.ads.zzhgd;
import com.google.android.gms.internal.ads.zzhgj;
import com.google.android.gms.internal.ads.zzhgm;
import com.google.android.gms.internal.ads.zzhgo;
import com.google.android.gms.internal.ads.zzhhd;
import com.google.android.gms.internal.ads.zzhic;
import com.google.android.gms.internal.ads.zzhjg;
import com.google.android.gms.internal.ads.zzhjh;
import com.google.android.gms.internal.ads.zzhjt;
import com.google.android.gms.internal.ads.zzhkf;
import com.google.android.gms.internal.ads.zzhlk;
import com.google.android.gms.internal.ads.zzhlx;
import com.google.android.gms.internal.ads.zzhmi;
import com.google.android.gms.internal.ads.zzhmw;
import com.google.android.gms.internal.ads.zzhmz;
import com.google.android.gms.internal.ads.zzhni;
import com.google.android.gms.internal.ads.zzhnz;
import com.google.android.gms.internal.ads.zzhoc;
import com.google.android.gms.internal.ads.zzhoj;
import com.google.android.gms.internal.ads.zzhos;
import com.google.android.gms.internal.ads.zzhot;
import com.google.android.gms.internal.ads.zzhpe;
import com.google.android.gms.internal.ads.zzhpk;
import com.google.android.gms.internal.ads.zzhpm;
import com.google.android.gms.internal.ads.zzhqp;
import com.google.android.gms.internal.ads.zzhro;
import com.google.android.gms.internal.ads.zzhru;
import com.google.android.gms.internal.ads.zzhsm;
import com.google.android.gms.internal.ads.zzhth;
import com.google.android.gms.internal.ads.zzhtj;
import com.google.android.gms.internal.ads.zzhtw;
import com.google.android.gms.internal.ads.zzhuk;
import com.google.android.gms.internal.ads.zzhvl;
import com.google.android.gms.internal.ads.zzhwb;
import com.google.android.gms.internal.ads.zzhwi;
import com.google.android.gms.internal.ads.zzhwo;
import com.google.android.gms.internal.ads.zzhyg;
import com.google.android.gms.internal.ads.zzhyz;
import com.google.android.gms.internal.ads.zzhzi;
import com.google.android.gms.internal.ads.zzhzj;
import com.google.android.gms.internal.ads.zziac;
import com.google.android.gms.internal.ads.zziao;
import com.google.android.gms.internal.ads.zziaw;
import com.google.android.gms.internal.ads.zzich;
import com.google.android.gms.internal.ads.zzicj;
import com.google.android.gms.internal.ads.zziei;
import com.google.android.gms.internal.ads.zziew;
import com.google.android.gms.internal.ads.zzifg;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzagv;
import com.google.android.gms.internal.measurement.zzagw;
import com.google.android.gms.internal.measurement.zzaht;
import com.google.android.gms.internal.measurement.zzahu;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.measurement.internal.zzfy;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

/**
 * Shared instances are stateless apart from kind, so the same static instance can serve every
 * caller.
 */
public final class KeySerializationDispatcher implements zzdjm, ObjectCallback, zzfii, zzgan, SplitStrategy, zzhoj, zzhoc, zzhmw, zzhnz, zzhni, zzhmz, zzeb {
    public static final KeySerializationDispatcher destroyer;
    public static final KeySerializationDispatcher detector;
    public static final KeySerializationDispatcher dropper;
    public static final KeySerializationDispatcher finisher;
    public static final KeySerializationDispatcher intCounter;
    public static final KeySerializationDispatcher intFlagReader;
    public static final KeySerializationDispatcher intReader;
    public static final KeySerializationDispatcher listReader;
    public static final KeySerializationDispatcher listSizeReader;
    public static final KeySerializationDispatcher objectAdapter;
    public static final KeySerializationDispatcher releaser;
    public static final KeySerializationDispatcher resetter;
    public static final KeySerializationDispatcher stopper;
    public static final KeySerializationDispatcher primitiveFactory;
    public static final KeySerializationDispatcher kmsAeadParametersSerializer;
    public static final KeySerializationDispatcher aesCtrHmacAeadKeyParser;
    public static final KeySerializationDispatcher aesGcmParametersSerializer;
    public static final KeySerializationDispatcher aesCmacKeyParser;
    public static final KeySerializationDispatcher xAesGcmParametersParser;
    public static final KeySerializationDispatcher ecdsaPublicKeySerializer;
    public static final KeySerializationDispatcher ed25519PrivateKeyParser;
    public static final KeySerializationDispatcher rsaSsaPssPublicKeySerializer;

    // Selects which behaviour this instance implements.
    public final int kind;

    static {
        // The kind given here decides which switch branch each method takes; for example
        // aesGcmParametersSerializer has kind 18, which f handles in its default branch.
        finisher = new KeySerializationDispatcher((byte) 0, 0);
        resetter = new KeySerializationDispatcher((byte) 0, 1);
        intCounter = new KeySerializationDispatcher((byte) 0, 2);
        objectAdapter = new KeySerializationDispatcher((byte) 0, 3);
        intFlagReader = new KeySerializationDispatcher((byte) 0, 4);
        dropper = new KeySerializationDispatcher((byte) 0, 5);
        stopper = new KeySerializationDispatcher((byte) 0, 6);
        destroyer = new KeySerializationDispatcher((byte) 0, 7);
        releaser = new KeySerializationDispatcher((byte) 0, 8);
        listSizeReader = new KeySerializationDispatcher((byte) 0, 9);
        listReader = new KeySerializationDispatcher((byte) 0, 10);
        detector = new KeySerializationDispatcher((byte) 0, 11);
        primitiveFactory = new KeySerializationDispatcher((byte) 0, 14);
        kmsAeadParametersSerializer = new KeySerializationDispatcher((byte) 0, 15);
        aesCtrHmacAeadKeyParser = new KeySerializationDispatcher((byte) 0, 16);
        intReader = new KeySerializationDispatcher((byte) 0, 17);
        aesGcmParametersSerializer = new KeySerializationDispatcher((byte) 0, 18);
        aesCmacKeyParser = new KeySerializationDispatcher((byte) 0, 20);
        xAesGcmParametersParser = new KeySerializationDispatcher((byte) 0, 21);
        ecdsaPublicKeySerializer = new KeySerializationDispatcher((byte) 0, 22);
        ed25519PrivateKeyParser = new KeySerializationDispatcher((byte) 0, 23);
        rsaSsaPssPublicKeySerializer = new KeySerializationDispatcher((byte) 0, 24);
    }

    /**
     * The argument is ignored and kind is always 26, the value that makes b call H1 on a zzaz
     * listener.
     */
    public KeySerializationDispatcher(int i) {
        this.kind = 26;
    }

    /**
     * The byte parameter only distinguishes this constructor's signature and is not stored.
     */
    public KeySerializationDispatcher(byte flag, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object d_4(zzhes key) throws GeneralSecurityException {
        // Kind 14 delegates to zziao.a with the key cast to zzhgo; every other kind treats the key
        // as a zzhwi Ed25519 private key.
        switch (this.kind) {
            case 14: {
                return zziao.a((zzhgo) key);
            }
            default: {
                zzhwi privateKey = (zzhwi) key;
                // When zzhlx.a(1) is false, no signer is built and a security error with the
                // FIPS-mode message is reported instead.
                boolean allowed = zzhlx.a(1);
                Object signer = null;
                if (allowed) {
                    try {
                        // First choice is the signer from zzhzj.a; the catch below runs only if
                        // that call throws GeneralSecurityException.
                        signer = zzhzj.a(privateKey);
                    } catch (GeneralSecurityException e) {
                        // Fall back to the software signer when the default one cannot be created.
                        zzicj privateKeyBytes = privateKey.b;
                        zzhwo publicKey = privateKey.a;
                        // The private key bytes are extracted and then checked for a length of
                        // exactly 32 bytes; any other length reports an argument error and signer
                        // stays null.
                        byte[] keyBytes = privateKeyBytes.a.b();
                        publicKey.c.b();
                        zziaw fallbackSigner = new zziaw();
                        if (zzhlx.a(1)) {
                            if (keyBytes.length == 32) {
                                zzhmi.a(zzhmi.b(keyBytes));
                                signer = fallbackSigner;
                            } else {
                                CoroutineErrors.argumentError("Given private key's length is not 32");
                            }
                        } else {
                            Diagnostics.securityError("Can not use Ed25519 in FIPS-mode.");
                        }
                    }
                } else {
                    Diagnostics.securityError("Can not use Ed25519 in FIPS-mode.");
                }
                // If none of the error helpers throws, a failed path returns null here instead of
                // a signer.
                return signer;
            }
        }
    }

    @Override
    public final Object zza_3() {
        // Kinds 2, 3, 4, 5, 6 and 8 read one value each from a static supplier; every other kind
        // returns a Boolean from the zzaht supplier.
        switch (this.kind) {
            case 2: {
                List list = zzfy.a;
                // The getter result is narrowed with an int cast and boxed; a wider value outside
                // int range would lose its high bits.
                return Integer.valueOf((int) zzaic.b.get().B1());
            }
            case 3: {
                List list = zzfy.a;
                return zzags.b.get().t();
            }
            case 4: {
                List list = zzfy.a;
                return zzags.b.get().D1();
            }
            case 5: {
                List list = zzfy.a;
                return zzags.b.get().h();
            }
            case 6: {
                List list = zzfy.a;
                return Integer.valueOf((int) zzags.b.get().o());
            }
            case 8: {
                List list = zzfy.a;
                // Kind 8 reads its value through zzagv rather than through a get() call like the
                // other cases.
                return Integer.valueOf((int) ((zzagw) zzagv.b.a.a).zza());
            }
            default: {
                boolean enabled = ((zzahu) zzaht.b.a.a).zza();
                // A new Boolean object is allocated on each call instead of reusing a cached boxed
                // value.
                return new Boolean(enabled);
            }
        }
    }

    @Override
    public final void b(Object obj) {
        // Kinds 0, 1, 7, 9 and 10 cast obj to a fixed type and call a single method on it; a
        // mismatched obj throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((zzdlb) obj).A1();
                return;
            case 1:
                ((zzbra) obj).L();
                return;
            case 7:
                ((zzbk) obj).g();
                return;
            case 9:
                ((zzr) obj).g4();
                return;
            case 10:
                ((zzcdd) obj).F1();
                return;
            case 26: {
                zzaz listener = (zzaz) obj;
                int state = RuntimeFlags.state;
                // Kind 26, the value set by the one-int constructor, calls H1 on the zzaz
                // listener.
                listener.H1();
                return;
            }
            // Kinds 27, 28 and all unlisted kinds only cast obj to zznt, so their sole effect is a
            // ClassCastException when obj is of another type.
            case 27: {
                zznt listener = (zznt) obj;
                return;
            }
            case 28: {
                zznt listener = (zznt) obj;
                return;
            }
            default: {
                zznt listener = (zznt) obj;
                return;
            }
        }
    }

    @Override
    public final Iterator splitIterator(zzguz splitter, CharSequence charSequence) {
        // Ignores kind: every instance returns a new SplitIterator over the given splitter and
        // text.
        return new SplitIterator(splitter, charSequence);
    }

    @Override
    public final zzhot f(zzhfj parameters) throws GeneralSecurityException {
        // Kind 15 serializes KMS AEAD parameters; every other kind treats the parameters as
        // AES-GCM parameters.
        switch (this.kind) {
            case 15: {
                zzhic kmsParameters = (zzhic) parameters;
                TypeUrlBytes typeUrl = KmsAeadSerializationHelper.typeUrlBytes;
                // The parameters' variant is mapped to an output prefix type, and the key URI is
                // stored in the serialized proto.
                zzhfm outputPrefix = KmsAeadSerializationHelper.toOutputPrefixType(kmsParameters.b);
                zzifg builder = zzhuk.H();
                String keyUri = kmsParameters.a;
                builder.k();
                ((zzhuk) builder.b).J(keyUri);
                // The serialization carries the fixed KMS AEAD type URL, the prefix type and the
                // proto bytes produced by l() then b().
                return zzhot.a("type.googleapis.com/google.crypto.tink.KmsAeadKey", outputPrefix,
                        (ProtoBytes) ((zzhuk) builder.l()).b());
            }
            default: {
                zzhhd aesGcmParameters = (zzhhd) parameters;
                TypeUrlBytes typeUrl = zzhkf.a;
                // The AES-GCM path mirrors the KMS path but stores the parameters' key size in the
                // proto instead of a URI.
                zzhfm outputPrefix = zzhkf.a(aesGcmParameters.b);
                zzifg builder = zzhsm.I();
                int keySize = aesGcmParameters.a;
                builder.k();
                ((zzhsm) builder.b).J(keySize);
                return zzhot.a("type.googleapis.com/google.crypto.tink.AesGcmKey", outputPrefix,
                        (ProtoBytes) ((zzhsm) builder.l()).b());
            }
        }
    }

    @Override
    public final zzhes i(zzhos serialization) throws GeneralSecurityException {
        zzhes key = null;
        // key starts as null and is returned as null whenever the type URL does not match or
        // parsing fails without a thrown error.
        switch (this.kind) {
            case 16: {
                TypeUrlBytes typeUrl = zzhjt.a;
                // The type URL must match exactly; any other string, even one differing only in
                // case, takes the argument-error branch.
                if (serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    try {
                        if (false) {
                            throw (zzige) null;
                        }
                        zziei value = serialization.c;
                        zziew emptyRegistry = zziew.b;
                        int runtimeFlags = ProtobufSupport.flags;
                        // The proto is parsed from the serialization's value bytes; a parse
                        // failure surfaces as zzige and is caught below.
                        zzhru keyProto = zzhru.I(value, zziew.c);
                        // Version checks run on the outer key, then on the inner part named in the
                        // AES CTR error, then on the part named in the HMAC error. A nonzero
                        // version throws GeneralSecurityException, which the zzige catch does not
                        // intercept, so it reaches the caller before any key bytes are copied.
                        if (keyProto.F() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        if (keyProto.G().F() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                        }
                        if (keyProto.H().F() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                        }
                        // Parameters are rebuilt from fields of both inner parts plus the output
                        // prefix type from serialization.e.
                        zzhgj parametersBuilder = new zzhgj();
                        parametersBuilder.a(keyProto.G().H().p());
                        parametersBuilder.b(keyProto.H().H().p());
                        parametersBuilder.c(keyProto.G().G().F());
                        parametersBuilder.d(keyProto.H().G().G());
                        parametersBuilder.e = zzhjt.c(keyProto.H().G().F());
                        parametersBuilder.f = zzhjt.b(serialization.e);
                        zzhgm parameters = parametersBuilder.e();
                        zzhgd keyBuilder = new zzhgd();
                        keyBuilder.a = parameters;
                        // Both raw key byte arrays are wrapped in new zzicj objects, and
                        // serialization.f is copied into the key before it is built.
                        byte[] aesKeyBytes = keyProto.G().H().a();
                        keyBuilder.b = new zzicj(zzich.a(aesKeyBytes));
                        byte[] hmacKeyBytes = keyProto.H().H().a();
                        keyBuilder.c = new zzicj(zzich.a(hmacKeyBytes));
                        keyBuilder.d = serialization.f;
                        key = keyBuilder.a();
                    } catch (zzige e) {
                        Diagnostics.securityError("Parsing AesCtrHmacAeadKey failed");
                    }
                } else {
                    // On a mismatched type URL, key remains null.
                    CoroutineErrors.argumentError("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                return key;
            }
            case 20: {
                TypeUrlBytes typeUrl = zzhqp.a;
                // AES-CMAC keys follow the same steps: exact type URL check, proto parse, version
                // check, then parameters and key rebuilt from the proto.
                if (serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        if (false) {
                            throw (zzige) null;
                        }
                        zziei value = serialization.c;
                        zziew emptyRegistry = zziew.b;
                        int runtimeFlags = ProtobufSupport.flags;
                        zzhro keyProto = zzhro.I(value, zziew.c);
                        if (keyProto.F() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        zzhpk parametersBuilder = new zzhpk();
                        parametersBuilder.a(keyProto.G().p());
                        parametersBuilder.b(keyProto.H().F());
                        parametersBuilder.c = zzhqp.b(serialization.e);
                        zzhpm parameters = parametersBuilder.c();
                        zzhpe keyBuilder = new zzhpe();
                        keyBuilder.a = parameters;
                        byte[] keyBytes = keyProto.G().a();
                        keyBuilder.b = new zzicj(zzich.a(keyBytes));
                        keyBuilder.c = serialization.f;
                        key = keyBuilder.a();
                    } catch (zzige | IllegalArgumentException e) {
                        Diagnostics.securityError("Parsing AesCmacKey failed");
                    }
                } else {
                    CoroutineErrors.argumentError("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                return key;
            }
            default: {
                TypeUrlBytes typeUrl = zzhzi.a;
                String typeUrlString = serialization.a;
                // Every kind other than 16 and 20 parses an Ed25519 private key.
                if (typeUrlString.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                    try {
                        if (false) {
                            throw (zzige) null;
                        }
                        zziei value = serialization.c;
                        zziew emptyRegistry = zziew.b;
                        int runtimeFlags = ProtobufSupport.flags;
                        zzhth keyProto = zzhth.I(value, zziew.c);
                        if (keyProto.F() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The nested public key carries its own version, checked separately after
                        // the outer one, and either one being nonzero is rejected.
                        zzhtj publicKeyProto = keyProto.H();
                        if (publicKeyProto.F() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The public key is built first from the variant, the public key bytes and
                        // serialization.f, and the private key is then built around it.
                        zzhwo publicKey = zzhwo.d(zzhzi.b(serialization.e), zzich.a(publicKeyProto.G().a()), serialization.f);
                        byte[] keyBytes = keyProto.G().a();
                        key = zzhwi.d(publicKey, new zzicj(zzich.a(keyBytes)));
                    } catch (zzige e) {
                        Diagnostics.securityError("Parsing Ed25519PrivateKey failed");
                    }
                } else {
                    // typeUrlString cannot be null here because equals was already called on it;
                    // the message ends with the rejected URL.
                    CoroutineErrors.argumentError("Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: "
                            .concat(String.valueOf(typeUrlString)));
                }
                return key;
            }
        }
    }

    @Override
    public final zzhfj g(zzhot serialization) throws GeneralSecurityException {
        // Ignores kind: every instance parses XAES-GCM parameters from the template inside the
        // serialization.
        TypeUrlBytes typeUrl = zzhlk.a;
        zzhtw template = serialization.b;
        if (template.F().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            zzhvl format;
            try {
                if (false) {
                    throw (zzige) null;
                }
                zziei value = template.G();
                zziew emptyRegistry = zziew.b;
                int runtimeFlags = ProtobufSupport.flags;
                // Unlike i, a parse failure here is rethrown as GeneralSecurityException with the
                // parse error as its cause.
                format = zzhvl.H(value, zziew.c);
            } catch (zzige e) {
                throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
            }
            // Only format version 0 is accepted; any other version reports a security error and
            // returns null if that call does not throw.
            if (format.F() == 0) {
                zzhfm outputPrefixType = serialization.c;
                zzhjg variant;
                // Exactly two output prefix types are accepted, zzhfm.c mapping to zzhjg.b and
                // zzhfm.e to zzhjg.c; any other one throws with its name outputPrefixType.a in the
                // message.
                if (outputPrefixType == zzhfm.c) {
                    variant = zzhjg.b;
                } else {
                    if (outputPrefixType != zzhfm.e) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(outputPrefixType.a));
                    }
                    variant = zzhjg.c;
                }
                // The result combines the chosen variant with a value read from the format's
                // nested G() message.
                return zzhjh.b(variant, format.G().F());
            }
            Diagnostics.securityError("Only version 0 parameters are accepted");
            return null;
        }
        // A template with any other type URL reports an argument error naming that URL, and null
        // is returned if that call does not throw.
        CoroutineErrors.argumentError("Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ".concat(String.valueOf(template.F())));
        return null;
    }

    @Override
    public final zzhos d(zzhes key) throws GeneralSecurityException {
        int i = this.kind;
        // Both branches use the same key material type zzhfl.e, read once before the switch.
        zzhfl keyMaterialType = zzhfl.e;
        switch (i) {
            // Kind 22 serializes an ECDSA public key; every other kind casts the key to zzhyg and
            // serializes it as an RSA-SSA-PSS public key.
            case 22: {
                zzhwb publicKey = (zzhwb) key;
                // Arguments in order: type URL, serialized proto bytes, key material type, output
                // prefix type converted from the key's parameters, and the key's field d.
                return zzhos.a("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", zzhyz.f(publicKey).b(), keyMaterialType,
                        zzhyz.a(publicKey.a.d), publicKey.d);
            }
            default: {
                zzhyg publicKey = (zzhyg) key;
                // The parameters field read for the prefix conversion is c here, while the ECDSA
                // branch reads d.
                return zzhos.a("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey", zziac.d(publicKey).b(), keyMaterialType,
                        zziac.a(publicKey.a.c), publicKey.d);
            }
        }
    }
}

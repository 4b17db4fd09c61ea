/*
 * Bundles unrelated pieces. Static helpers add nullability and mutability to Java types from
 * indexed qualifiers, compute an erasure projection for a type parameter, parse TLS version names,
 * and turn strings or Files into paths. The one class also implements many single-method
 * interfaces. Instances differ only in kind, which only b and zza_3 read; every other instance
 * method behaves the same for all instances. During type enhancement a qualifier index is threaded
 * through: each call reports how many indices it consumed, so the caller can step past the type
 * and its arguments.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdfd;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdkx;
import com.google.android.gms.internal.ads.zzfmy;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import okhttp3.TlsVersion;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import com.google.android.exoplayer2.Format;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import okio.Buffer;

public final class MultiRoleAdapter implements FormatParserFactory, LogSink, ValueProvider, ListMapper, ScrollCallback, LabelProvider, MediaDataExtractor, ComponentResolver, ValueCreator, InstanceFactory, zzbus, zzci, zzdjm {
   /**
    * Shared instances, one per kind from 18 to 29 except 22; each constant's suffix equals its
    * kind.
    */
   public static final MultiRoleAdapter VARIANT_24 = new MultiRoleAdapter(24);
   public static final MultiRoleAdapter VARIANT_23 = new MultiRoleAdapter(23);
   public static final MultiRoleAdapter VARIANT_21 = new MultiRoleAdapter(21);
   public static final MultiRoleAdapter VARIANT_20 = new MultiRoleAdapter(20);
   public static final MultiRoleAdapter VARIANT_19 = new MultiRoleAdapter(19);
   public static final MultiRoleAdapter VARIANT_18 = new MultiRoleAdapter(18);
   public static final MultiRoleAdapter VARIANT_27 = new MultiRoleAdapter(27);
   public static final MultiRoleAdapter VARIANT_26 = new MultiRoleAdapter(26);
   public static final MultiRoleAdapter VARIANT_25 = new MultiRoleAdapter(25);
   public static final MultiRoleAdapter VARIANT_28 = new MultiRoleAdapter(28);
   public static final MultiRoleAdapter VARIANT_29 = new MultiRoleAdapter(29);

   /**
    * Set once per instance; it chooses the branch taken in b and zza_3.
    */
   public final int kind;

   public MultiRoleAdapter(int kind) {
      this.kind = kind;
   }

   /**
    * Builds the argument projection for a type parameter. Non-raw attributes are first copied with
    * flexibility set to INFLEXIBLE, then the flexibility ordinal picks the result.
    */
   public static TypeProjection computeProjection(TypeParameterBase typeParameter, JavaTypeAttributes attributes, ErasureOptions options, KotlinType type) {
      attributes.getClass();
      options.getClass();
      if (!attributes.isRaw) {
         attributes = JavaTypeAttributes.copy$default(attributes, FlexibilityKind.INFLEXIBLE, false, null, null, 61);
      }

      // Ordinals 0 and 1 fall through to the variance checks below. Ordinal 2 keeps the type as an
      // invariant projection. Any other ordinal reaches noWhenBranchMatched.
      int ordinal = attributes.flexibility.ordinal();
      ClassifierType invariant = ClassifierType.INVARIANT;
      if (ordinal != 0 && ordinal != 1) {
         if (ordinal == 2) {
            return new Projection(type, invariant);
         }
         Preconditions3.noWhenBranchMatched();
         return null;
      }

      // A parameter that cannot appear in out position gets Nothing as an invariant argument.
      if (!typeParameter.getVariance().variance.getAllowsOutPosition()) {
         return new Projection(DefaultBuiltIns.Companion.getInstance().getNothingType(), invariant);
      }

      // A type whose constructor declares parameters is projected with OUT variance; one with no
      // parameters gives null.
      Collection parameters = type.getConstructor().getParameters();
      parameters.getClass();
      if (!parameters.isEmpty()) {
         return new Projection(type, ClassifierType.OUT_VARIANCE);
      }
      // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
      return null;
   }

   /**
    * Enhances one simple type, or one bound of a flexible type, using qualifiers looked up by
    * index. The result holds the enhanced type or null, how many qualifier indices were consumed,
    * and whether the change applies only for warnings.
    */
   public static EnhancementResult enhanceSimple(
      AbstractAnnotatedType type,
      QualifierLookup qualifiers,
      int index,
      FlexibilityMode2 mode,
      boolean isRaw,
      boolean ignoreRawArguments
   ) {
      FlexibilityMode2 inflexible = FlexibilityMode2.INFLEXIBLE;
      // Arguments are skipped only when raw arguments are to be ignored and the type is raw; 1
      // means enhance them and 0 means skip them.
      int enhanceArguments = ignoreRawArguments && isRaw ? 0 : 1;
      // An inflexible type with no arguments has nothing to enhance, so it consumes one index and
      // yields no new type.
      if (mode == inflexible && type.getArguments().isEmpty()) {
         return new EnhancementResult(null, 1, false);
      }

      // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
      TypeDescriptor3 descriptor = null;
      if (descriptor == null) {
         return new EnhancementResult(null, 1, false);
      }

      // The qualifier at this type's own index drives its mutability and nullability; its
      // arguments use the indices after it.
      JavaTypeQualifiers qualifier = (JavaTypeQualifiers) qualifiers.invoke(index);
      AnnotationGroup nullabilityAnnotations = DescriptorUtils2.NULLABILITY_ANNOTATIONS;
      TypeDescriptor3 enhancedDescriptor;
      resolve: {
         // Mutability changes only on a flexible bound of a class. A read-only qualifier maps a
         // lower bound's mutable collection to its read-only form. A mutable qualifier maps an
         // upper bound's read-only collection to its mutable form.
         if (mode != inflexible && descriptor instanceof ClassNode) {
            if (qualifier.mutability == JavaMutabilityKind.READ_ONLY && mode == FlexibilityMode2.FLEXIBLE_LOWER) {
               ClassNode classNode = (ClassNode) descriptor;
               String prefix = TypeNames.prefix;
               // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
               FqName reference = null;
               HashMap mutableToReadOnly = TypeNames.mutableToReadOnly;
               if (mutableToReadOnly.containsKey(reference)) {
                  ClassName2 readOnlyName = (ClassName2) mutableToReadOnly.get(reference);
                  if (readOnlyName != null) {
                     // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
                     enhancedDescriptor = null;
                     break resolve;
                  }
                  // Reached when the name is a key of the map but maps to null; the class is then
                  // reported as not a mutable collection.
                  MultiTaskHelper.throwWithMessage("Given class ", classNode, " is not a mutable collection");
                  return null;
               }
            }

            if (qualifier.mutability == JavaMutabilityKind.MUTABLE && mode == FlexibilityMode2.FLEXIBLE_UPPER) {
               ClassNode classNode = (ClassNode) descriptor;
               String prefix = TypeNames.prefix;
               // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
               FqName reference = null;
               if (TypeNames.readOnlyToMutable.containsKey(reference)) {
                  enhancedDescriptor = MutabilityMapper.toMutable(classNode);
               } else {
                  enhancedDescriptor = null;
               }
            } else {
               enhancedDescriptor = null;
            }
         } else {
            enhancedDescriptor = null;
         }
      }

      Boolean nullable;
      // Nullability comes from the qualifier only for flexible bounds. The switch map turns its
      // mode into TRUE, FALSE or null, meaning no change; a null mode also means no change.
      if (mode != inflexible) {
         NullabilityMode nullability = qualifier.nullabilityMode;
         int mapped;
         if (nullability == null) {
            mapped = -1;
         } else {
            mapped = EnumSwitchMaps.$SwitchMap$unnamed$NullabilityMode[nullability.ordinal()];
         }

         if (mapped == 1) {
            nullable = Boolean.TRUE;
         } else if (mapped == 2) {
            nullable = Boolean.FALSE;
         } else {
            nullable = null;
         }
      } else {
         nullable = null;
      }

      TypeConstructor2 constructor;
      // The enhanced class's constructor is preferred so that arguments line up with its
      // parameters; otherwise the type's own constructor is used.
      if (enhancedDescriptor == null || (constructor = enhancedDescriptor.getTypeConstructor()) == null) {
         constructor = (TypeConstructor2) type.getConstructor();
      }

      // next walks the qualifier indices; index itself belongs to this type, so the arguments
      // start one later.
      int next = index + 1;
      Iterable arguments = type.getArguments();
      Iterable parameters = constructor.getParameters();
      parameters.getClass();
      Iterator argumentIterator = arguments.iterator();
      Iterator parameterIterator = parameters.iterator();
      // Arguments and parameters are walked in pairs, stopping at the shorter list. The capacity
      // is the smaller of the two sizes, with 10 used for any iterable that is not a Collection.
      ArrayList projections = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(arguments, 10), CollectionsKt.collectionSizeOrDefault(parameters, 10)));
      while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
         Object argumentObject = argumentIterator.next();
         TypeParameterBase parameter = (TypeParameterBase) parameterIterator.next();
         TypeProjection argument = (TypeProjection) argumentObject;
         MultiTypeHolder enhanced;
         // Each argument yields a holder whose first value is the number of indices it consumed: 0
         // when arguments are skipped, otherwise 1.
         if (enhanceArguments == 0) {
            enhanced = new MultiTypeHolder(0, 7, null);
         } else if (!argument.isStarProjection()) {
            // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
            enhanced = new MultiTypeHolder(1, 7, null);
         } else if (((JavaTypeQualifiers) qualifiers.invoke(next)).nullabilityMode == NullabilityMode.FORCE_FLEXIBILITY) {
            // A star projection whose qualifier forces flexibility becomes a flexible type,
            // running from the non-null lower bound to the nullable upper bound of its unwrapped
            // type.
            UnwrappedType unwrapped = argument.getType().unwrap();
            enhanced = new MultiTypeHolder(1, 7, KotlinTypeFactory.flexibleType(FlexibleTypesKt.lowerIfFlexible(unwrapped).makeNullableAsSpecified(false), FlexibleTypesKt.upperIfFlexible(unwrapped).makeNullableAsSpecified(true)));
         } else {
            enhanced = new MultiTypeHolder(1, 7, null);
         }

         // Example: with index 4 and two arguments that each consume 1, next ends at 7, so
         // consumed is 3: one for the type itself plus one per argument.
         next += enhanced.index;
         KotlinType enhancedType = (KotlinType) enhanced.payload;
         Projection projection;
         // An enhanced argument keeps its original projection kind, converted by enum name.
         // Without one, the original argument is projected again only when the class itself
         // changed and the argument is not a star; otherwise the slot stays null.
         if (enhancedType != null) {
            ClassifierType variance = ClassifierType.valueOf(argument.getProjectionKind().name());
            variance.getClass();
            projection = ExecutorFactory.createProjection(enhancedType, variance, parameter);
         } else if (enhancedDescriptor != null && !argument.isStarProjection()) {
            KotlinType argumentType = argument.getType();
            argumentType.getClass();
            ClassifierType variance = ClassifierType.valueOf(argument.getProjectionKind().name());
            variance.getClass();
            projection = ExecutorFactory.createProjection(argumentType, variance, parameter);
         } else {
            // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
            projection = null;
         }
         projections.add(projection);
      }

      int consumed = next - index;
      check: {
         // When neither the class, the nullability nor any argument changed, no type is returned,
         // but the consumed count is still reported so that callers can advance the index.
         if (enhancedDescriptor == null && nullable == null) {
            if (!projections.isEmpty()) {
               for (TypeProjection projection : (ArrayList<TypeProjection>) projections) {
                  if (projection != null) {
                     break check;
                  }
               }
            }
            return new EnhancementResult(null, consumed, false);
         }
      }

      // The type's own annotations come first. The mutability and nullability groups are added
      // only when that aspect changed, and filterNotNull drops the absent ones.
      AnnotationSet annotations = type.getAnnotations()::iterator;
      AnnotationGroup mutabilityAnnotations = DescriptorUtils2.MUTABILITY_ANNOTATIONS;
      AnnotationGroup addedMutability = enhancedDescriptor == null ? null : mutabilityAnnotations;
      AnnotationGroup nullabilityGroup = DescriptorUtils2.NULLABILITY_ANNOTATIONS;
      AnnotationGroup addedNullability = nullable == null ? null : nullabilityGroup;
      AnnotationSet[] sets = new AnnotationSet[3];
      sets[0] = annotations;
      sets[1] = addedMutability;
      sets[2] = addedNullability;
      ArrayList present = ArrayUtils.filterNotNull(sets);
      int size = present.size();
      if (size != 0) {
         // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
         Iterable originalArguments = type.getArguments();
         // Merge step: each non-null enhanced argument replaces its original, and null slots keep
         // the original argument.
         Iterator enhancedIterator = projections.iterator();
         Iterator originalIterator = originalArguments.iterator();
         ArrayList merged = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(projections, 10), CollectionsKt.collectionSizeOrDefault(originalArguments, 10)));
         while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
            Object enhancedObject = enhancedIterator.next();
            TypeProjection original = (TypeProjection) originalIterator.next();
            TypeProjection enhancedProjection = (TypeProjection) enhancedObject;
            if (enhancedProjection != null) {
               original = enhancedProjection;
            }
            merged.add(original);
         }

         // An explicit nullability overrides the type's own. forWarnings is set only when
         // nullability was changed and the qualifier marks it as a warning.
         // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
         AbstractAnnotatedType result = type;
         // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
         AbstractAnnotatedType wrapped = result;
         boolean forWarnings = nullable != null && qualifier.nullabilityWarning;
         return new EnhancementResult(wrapped, consumed, forWarnings);
      }

      // Reached only when no annotation set remains after filtering.
      MultiFunctionAdapter.throwIllegalState("At least one Annotations object expected");
      return null;
   }

   /**
    * Enhancement entry point for one type. A skipped type consumes one index and is left
    * unchanged. A flexible type has both bounds enhanced from the same index. Any other simple
    * type is enhanced as inflexible. The returned holder carries the consumed count and the new
    * type, or null when nothing changed.
    */
   public static MultiTypeHolder enhance(BuilderBase type, QualifierLookup qualifiers, int index, boolean ignoreRawArguments) {
      boolean skipped = TypeChecks.isSkipped(type);
      BuilderBase enhanced = null;
      if (skipped) {
         return new MultiTypeHolder(1, 7, null);
      }

      if (type instanceof FlexibleType2) {
         boolean isRaw = type instanceof RawFlexibleType;
         FlexibleType2 flexible = (FlexibleType2) type;
         AbstractAnnotatedType upper = flexible.upperBound;
         AbstractAnnotatedType lower = flexible.lowerBound;
         // Both bounds start at the same index; the reported count is the lower bound's.
         EnhancementResult lowerResult = enhanceSimple(lower, qualifiers, index, FlexibilityMode2.FLEXIBLE_LOWER, isRaw, ignoreRawArguments);
         EnhancementResult upperResult = enhanceSimple(flexible.upperBound, qualifiers, index, FlexibilityMode2.FLEXIBLE_UPPER, isRaw, ignoreRawArguments);
         AbstractAnnotatedType enhancedUpper = (AbstractAnnotatedType) upperResult.type;
         AbstractAnnotatedType enhancedLower = (AbstractAnnotatedType) lowerResult.type;
         BuilderBase lowerOrBoth = enhancedLower;
         if (lowerOrBoth != null || enhancedUpper != null) {
            // Without warnings, a raw type is rebuilt as a RawFlexibleType, with any unchanged
            // bound filled from the original. With warnings, the enhancement is wrapped around the
            // original type rather than replacing it.
            if (!lowerResult.forWarnings && !upperResult.forWarnings) {
               if (isRaw) {
                  if (enhancedLower == null) {
                     enhancedLower = lower;
                  }
                  AbstractAnnotatedType upperBound = enhancedUpper != null ? enhancedUpper : upper;
                  enhanced = new RawFlexibleType(enhancedLower, upperBound);
               } else {
                  if (enhancedLower == null) {
                     enhancedLower = lower;
                  }
                  // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
               }
            } else {
               if (enhancedUpper != null) {
                  // If only the upper bound changed, it also stands in for the lower bound.
                  if (enhancedLower == null) {
                     enhancedLower = enhancedUpper;
                  }
                  // kotlin-reflect internals, not reachable from outside it; nothing in the app calls this.
                  lowerOrBoth = enhancedLower;
               } else {
                  lowerOrBoth.getClass();
               }
               enhanced = TypeWrapping.wrapEnhancement(type, lowerOrBoth);
            }
         }

         return new MultiTypeHolder(lowerResult.size, 7, enhanced);
      }

      if (type instanceof AbstractAnnotatedType) {
         EnhancementResult result = enhanceSimple((AbstractAnnotatedType) type, qualifiers, index, FlexibilityMode2.INFLEXIBLE, false, ignoreRawArguments);
         boolean forWarnings = result.forWarnings;
         BuilderBase simple = (AbstractAnnotatedType) result.type;
         // A warning-only result is wrapped around the original type instead of being returned as
         // the type itself.
         BuilderBase wrapped = forWarnings ? TypeWrapping.wrapEnhancement(type, simple) : simple;
         return new MultiTypeHolder(result.size, 7, wrapped);
      }

      Preconditions3.noWhenBranchMatched();
      return null;
   }

   /**
    * Maps SSLv3, TLSv1, TLSv1.1, TLSv1.2 and TLSv1.3 to TlsVersion. Any other string, including
    * one that differs only in case, throws with the value in the message.
    */
   public static TlsVersion parseTlsVersion(String version) {
      version.getClass();
      // The hash checks only narrow the choice; each is confirmed with equals, so a string that
      // merely shares a hash still reaches the exception.
      int hashCode = version.hashCode();
      if (hashCode != 79201641) {
         if (hashCode != 79923350) {
            switch (hashCode) {
               case -503070503:
                  if (version.equals("TLSv1.1")) {
                     return TlsVersion.TLS_1_1;
                  }
                  break;
               case -503070502:
                  if (version.equals("TLSv1.2")) {
                     return TlsVersion.TLS_1_2;
                  }
                  break;
               case -503070501:
                  if (version.equals("TLSv1.3")) {
                     return TlsVersion.TLS_1_3;
                  }
            }
         } else if (version.equals("TLSv1")) {
            return TlsVersion.TLS_1_0;
         }
      } else if (version.equals("SSLv3")) {
         return TlsVersion.SSL_3_0;
      }

      MultiFunctionAdapter.throwIllegalArgumentMessage("Unexpected TLS version: " + version);
      return null;
   }

   /**
    * Writes the string into an okio Buffer as UTF-8 and builds the path from that buffer through
    * PathParsing.toPath.
    */
   public static FilePath parsePath(String path) {
      path.getClass();
      ByteString2 separator = PathParsing.SLASH;
      Buffer buffer = new Buffer();
      buffer.writeUtf8(path);
      return PathParsing.toPath(buffer, false);
   }

   /**
    * Uses File.toString(), which is the path as the File was given, not its absolute form.
    */
   public static FilePath parseFromFile(File file) {
      String separator = FilePath.SEPARATOR;
      file.getClass();
      String path = file.toString();
      path.getClass();
      return parsePath(path);
   }

   /**
    * Returns 1 for every format and every kind.
    */
   @Override
   public final int getBehavior(Format format) {
      return 1;
   }

   /**
    * Only the throwable is written: its stack trace goes to System.out, and the level and message
    * are not printed. error must be non-null.
    */
   @Override
   public final void log(Level level, String message, Throwable error) {
      PrintStream out = System.out;
      Objects.toString(level);
      out.getClass();
      error.printStackTrace(System.out);
   }

   /**
    * Serialises the JSON object to UTF-8 bytes and returns an in-memory stream over them.
    */
   @Override
   public final Object a(JSONObject object) {
      return new ByteArrayInputStream(object.toString().getBytes(StandardCharsets.UTF_8));
   }

   @Override
   public final Object newInstance() {
      // Each call returns a new Counter starting from 0.
      return new Counter(0);
   }

   /**
    * Expects a List of Strings. Each string becomes an OrderedLabelInfo marked dirty, in the same
    * order; for example, ["a", "b"] gives two entries labelled a and b. A non-String element
    * throws ClassCastException.
    */
   @Override
   public final Object apply(Object value) {
      ArrayList labels = new ArrayList(((List)value).size());
      Iterator iterator = ((Iterable)value).iterator();

      while(iterator.hasNext()) {
         String text = (String)iterator.next();
         OrderedLabelInfo info = new OrderedLabelInfo();
         info.dirty = true;
         info.label = text;
         labels.add(info);
      }

      return labels;
   }

   /**
    * Kinds 25, 26 and 27 each cast target to their own type; every other kind casts it to zzdkx. A
    * target of the wrong type throws ClassCastException.
    */
   @Override
   public final void b(Object target) {
      switch (this.kind) {
         case 25:
            ((zzdef)target).k(zzfmy.d(11, null, null));
            return;
         case 26:
            ((zzdfd)target).C1();
            return;
         case 27:
            ((zzr)target).Q2();
            return;
         default:
            ((zzdkx)target).K();
            return;
      }
   }

   /**
    * Example: 5 gives "5分".
    */
   @Override
   public final String getLabel(int value) {
      StringBuilder builder = new StringBuilder();
      builder.append(value);
      builder.append("分");
      return builder.toString();
   }

   /**
    * Unlike the three-argument overload, this one prints nothing.
    */
   @Override
   public final void log(Level level, String message) {
      PrintStream out = System.out;
      Objects.toString(level);
      out.getClass();
   }

   /**
    * Reports every format as unsupported, consistent with create, which throws for any format.
    */
   @Override
   public final boolean supportsFormat(Format format) {
      return false;
   }

   @Override
   public final Object resolve(com.google.firebase.components.ComponentContainer container) {
      return AnalyticsConnectorRegistrar.zza(container);
   }

   /**
    * Each call builds a new hasher around its own SHA-256 MessageDigest. If the algorithm is
    * unavailable, the error is logged and null is returned, so callers must handle null.
    */
   @Override
   public final Object getValue() {
      try {
         return new MessageDigestHasher(MessageDigest.getInstance("SHA-256"));
      } catch (NoSuchAlgorithmException e) {
         Logger4.log(e);
         return null;
      }
   }

   /**
    * Example: 3 gives "3点".
    */
   @Override
   public final String getDescription(int value) {
      StringBuilder builder = new StringBuilder();
      builder.append(value);
      builder.append("点");
      return builder.toString();
   }

   /**
    * source must be a ByteBuffer; the extractor reads the media through a ByteBufferDataSource
    * that wraps it.
    */
   @Override
   public final void extractMedia(MediaExtractor extractor, Object source) throws IOException {
      ByteBuffer buffer = (ByteBuffer) source;
      extractor.setDataSource(new ByteBufferDataSource(buffer));
   }

   /**
    * Both scroll callbacks do nothing.
    */
   @Override
   public final void onScrollLimit(int var1, int var2, int var3, boolean var4) {
   }

   @Override
   public final void onScrollProgress(int var1, int var2, int var3, int var4) {
   }

   @Override
   public final CueParser create(Format format) {
      throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
   }

   /**
    * Wraps the ByteBuffer the same way as extractMedia, here for metadata retrieval.
    */
   @Override
   public final void retrieveMetadata(MediaMetadataRetriever retriever, Object source) {
      ByteBuffer buffer = (ByteBuffer) source;
      retriever.setDataSource(new ByteBufferDataSource(buffer));
   }

   /**
    * Example: 10 gives "10秒".
    */
   @Override
   public final String getHint(int value) {
      StringBuilder builder = new StringBuilder();
      builder.append(value);
      builder.append("秒");
      return builder.toString();
   }

   /**
    * Kinds 19, 21, 23 and 24 each return a different value from the object held in zzags.b; every
    * other kind returns C().
    */
   @Override
   public final Object zza_3() {
      switch (this.kind) {
         case 19: {
            List flags = zzfy.a;
            return zzags.b.get().K();
         }
         case 21: {
            List flags = zzfy.a;
            return zzags.b.get().P();
         }
         case 23: {
            List flags = zzfy.a;
            return zzags.b.get().r();
         }
         case 24: {
            List flags = zzfy.a;
            return zzags.b.get().G();
         }
         default: {
            List flags = zzfy.a;
            return zzags.b.get().C();
         }
      }
   }
}

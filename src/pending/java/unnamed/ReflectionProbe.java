/*
 * Packs thirty small helpers over type and descriptor objects, Java reflection types and strings
 * into one Function1 class. The static block creates one shared instance per helper, numbered 0 to
 * 29, and invoke switches on that number. Any number outside 0 to 28, including one passed to the
 * public constructor, runs the final default body. Most bodies cast their argument to the one type
 * they accept, so a wrong argument type fails with ClassCastException. Three bodies act as rule
 * checks on function descriptors, returning an error message when the rule is broken and null when
 * it holds.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

// Each instance runs one of several small functions, chosen by kind.
public final class ReflectionProbe implements Function1 {
   public static final ReflectionProbe CLASSIFIER_TYPE = new ReflectionProbe(0);
   public static final ReflectionProbe ZERO_ARITY;
   public static final ReflectionProbe ALWAYS_TRUE;
   public static final ReflectionProbe STRING_OF_TYPE;
   public static final ReflectionProbe TYPE_TO_STRING;
   public static final ReflectionProbe ANNOTATION_TARGET_TYPE;
   public static final ReflectionProbe FIRST_ANNOTATION;
   public static final ReflectionProbe RETURN_CLASS_OF_METHOD;
   public static final ReflectionProbe CLASS_TYPE_OF;
   public static final ReflectionProbe DESCRIPTOR_WITH_SIGNATURE;
   public static final ReflectionProbe SIGNATURE_WITH_NAME;
   public static final ReflectionProbe SIGNATURE_OF_VS;
   public static final ReflectionProbe STRING_OF_FLAGS;
   public static final ReflectionProbe ENTRY_TO_STRING;
   public static final ReflectionProbe NON_STATIC_MEMBER;
   public static final ReflectionProbe PASS_THROUGH;
   public static final ReflectionProbe STATIC_MEMBER;
   public static final ReflectionProbe IS_FLAG_SET;
   public static final ReflectionProbe CLASS_DESCRIPTOR;
   public static final ReflectionProbe ALWAYS_TRUE_FW;
   public static final ReflectionProbe LAST_PARAM_DEFAULT_CHECK;
   public static final ReflectionProbe EQUALS_OVERRIDE_CHECK;
   public static final ReflectionProbe RECEIVER_CHECK;
   public static final ReflectionProbe FIELD_OF;
   public static final ReflectionProbe RAW_PREFIX;
   public static final ReflectionProbe OWNER_PARAMETERIZED;
   public static final ReflectionProbe TYPE_ARGUMENTS;
   public static final ReflectionProbe HAS_EMPTY_SIMPLE_NAME;
   public static final ReflectionProbe SIMPLE_NAME;
   public static final ReflectionProbe NAMED_DESCRIPTION;
   /**
    * Set at construction and never changed; the public constants use 0 to 29.
    */
   public final int kind;

   static {
      ZERO_ARITY = new ReflectionProbe(1);
      ALWAYS_TRUE = new ReflectionProbe(2);
      STRING_OF_TYPE = new ReflectionProbe(3);
      TYPE_TO_STRING = new ReflectionProbe(4);
      ANNOTATION_TARGET_TYPE = new ReflectionProbe(5);
      FIRST_ANNOTATION = new ReflectionProbe(6);
      RETURN_CLASS_OF_METHOD = new ReflectionProbe(7);
      CLASS_TYPE_OF = new ReflectionProbe(8);
      DESCRIPTOR_WITH_SIGNATURE = new ReflectionProbe(9);
      SIGNATURE_WITH_NAME = new ReflectionProbe(10);
      SIGNATURE_OF_VS = new ReflectionProbe(11);
      STRING_OF_FLAGS = new ReflectionProbe(12);
      ENTRY_TO_STRING = new ReflectionProbe(13);
      NON_STATIC_MEMBER = new ReflectionProbe(14);
      PASS_THROUGH = new ReflectionProbe(15);
      STATIC_MEMBER = new ReflectionProbe(16);
      IS_FLAG_SET = new ReflectionProbe(17);
      CLASS_DESCRIPTOR = new ReflectionProbe(18);
      ALWAYS_TRUE_FW = new ReflectionProbe(19);
      LAST_PARAM_DEFAULT_CHECK = new ReflectionProbe(20);
      EQUALS_OVERRIDE_CHECK = new ReflectionProbe(21);
      RECEIVER_CHECK = new ReflectionProbe(22);
      FIELD_OF = new ReflectionProbe(23);
      RAW_PREFIX = new ReflectionProbe(24);
      OWNER_PARAMETERIZED = new ReflectionProbe(25);
      TYPE_ARGUMENTS = new ReflectionProbe(26);
      HAS_EMPTY_SIMPLE_NAME = new ReflectionProbe(27);
      SIMPLE_NAME = new ReflectionProbe(28);
      NAMED_DESCRIPTION = new ReflectionProbe(29);
   }

   public ReflectionProbe(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      // valid is only cleared by kind 22, and result stays null except in kind 21, so a returned
      // null means either no match or a passed check.
      boolean valid = true;
      Object result = null;
      switch (this.kind) {
         case 0: {
            TypedElement element = (MethodSignature)p1;
            TypeParameterData defaults = TypeParameterUtils.DEFAULT;
            // Intrinsics.areEqual tolerates null on either side, so this yields a Boolean even
            // when getTimeline returns null.
            return Intrinsics.areEqual(element.getTimeline(), ErrorMessages.FACTORY.classOf(Object.class));
         }
         // Kinds 1 and 2 ignore their argument entirely, so even null gives boxed 0 or TRUE.
         case 1:
            return 0;
         case 2:
            return Boolean.TRUE;
         // Kinds 3 and 4 run identical bodies, both returning the type's toString.
         case 3: {
            KotlinType type = (KotlinType)p1;
            return type.toString();
         }
         case 4: {
            KotlinType type = (KotlinType)p1;
            return type.toString();
         }
         case 5: {
            ModuleDescriptor module = (ModuleDescriptor)p1;
            Map targets = AnnotationTargets.MAP;
            TypedValue annotation = DistanceUtil.findAnnotation(KotlinAnnotations.TARGET_ANNOTATION, module.getBuiltIns().findClassByName(KotlinNames.TARGET));
            KotlinType type;
            // Either a missing annotation or one with a null type falls through to an error type
            // of kind UNMAPPED_ANNOTATION_TARGET_TYPE rather than returning null directly.
            if (annotation != null) {
               type = annotation.getType();
               if (type != null) {
                  return type;
               }
            }

            type = ErrorTypes.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
            return type;
         }
         case 6: {
            ModuleDescriptor module = (ModuleDescriptor)p1;
            SwitchDelegate delegate = Names.DEFAULT;
            Iterable members = (List)GeometryUtils.getValue(module.getPackageView(Names.ROOT).members, DelegatedProperties.PROPERTIES[0]);
            ArrayList annotations = new ArrayList();
            // Keeps only ExtensionAnnotation members in their original order, so ListUtils.first
            // receives the first one met in the package's member list.
            for (Object member : members) {
               if (member instanceof ExtensionAnnotation) {
                  annotations.add(member);
               }
            }

            return ListUtils.first(annotations);
         }
         case 7: {
            // Kind 7 maps a Method's return class and kind 8 maps a Class itself, both through
            // JavaTypes.mapJavaType.
            Class returnType = ((Method)p1).getReturnType();
            return JavaTypes.mapJavaType(returnType);
         }
         case 8: {
            Class type = (Class)p1;
            return JavaTypes.mapJavaType(type);
         }
         case 9: {
            SegmentSource segment = (SegmentSource)p1;
            SerializableRegex pattern = ComparatorHolder.PATTERN;
            // Kinds 9, 10 and 11 build a two-part string joined by " | ", with a rendered or named
            // part on the left and a mapped or looked-up part on the right; for a parameter named
            // x whose lookup value is v, kind 10 gives "x | v".
            return DescriptorRenderer.COMPACT.render(segment) + " | " + TypeMapper.mapSegment(segment).describe();
         }
         case 10: {
            ParamHolder param = (ParamHolder)p1;
            SerializableRegex pattern = ComparatorHolder.PATTERN;
            return param.name + " | " + Collector.lookupParam(param).value;
         }
         case 11: {
            PropertyDescriptorImpl descriptor = (PropertyDescriptorImpl)p1;
            SerializableRegex pattern = ComparatorHolder.PATTERN;
            return DescriptorRenderer.COMPACT.render(descriptor) + " | " + TypeMapper.mapProperty(descriptor).describe();
         }
         case 12: {
            ItemQueue queue = (ItemQueue)p1;
            SerializableRegex pattern = ComparatorHolder.PATTERN;
            // Only the index from the queue lookup is kept, as a decimal string such as "3".
            return String.valueOf(Collector.lookupQueue(queue).index);
         }
         case 13: {
            FeatureGroup group = (FeatureGroup)p1;
            // The key is cast to String and the value to AbstractValue2 before joining, so an
            // entry holding other types throws; a null value prints as "null", giving "k = null".
            return (String)group.key + " = " + (AbstractValue2)group.value;
         }
         case 14: {
            MemberBase member = (MemberBase)p1;
            int mask = ModifierConstants.MASK;
            // Kinds 14 and 16 test the same modifier bits with opposite results, so for any member
            // exactly one of them returns true.
            return !Modifier.isStatic(member.getMember().getModifiers());
         }
         case 15: {
            ClassReference reference = (ClassReference)p1;
            TrackEntry[] entries = Registry.ENTRIES;
            // Returns the argument itself once the cast to ClassReference has checked its type.
            return reference;
         }
         case 16: {
            MemberBase member = (MemberBase)p1;
            int flags = Flags.STATIC;
            return Modifier.isStatic(member.getMember().getModifiers());
         }
         case 17: {
            ItemMarker marker = (ItemMarker)p1;
            int flags = Flags.STATIC;
            return marker.isMarked();
         }
         case 18: {
            KotlinType type = (KotlinType)p1;
            int flags = Flags.STATIC;
            ClassifierDescriptor declaration = type.getTypeConstructor().getDeclaration();
            // Only a ClassNode declaration is returned; any other kind of declaration, or none at
            // all, gives null.
            return declaration instanceof ClassNode ? (ClassNode)declaration : result;
         }
         case 19: {
            ClassIdValue value = (ClassIdValue)p1;
            StringConstants constants = StringConstants.INSTANCE;
            // Unlike kind 2, this always-true body still casts its argument, so a non-null value
            // that is not a ClassIdValue throws.
            return Boolean.TRUE;
         }
         case 20: {
            FunctionDescriptor function = (PropertyDescriptorImpl)p1;
            List checks = RuleSet.CHECKS;
            List parameters = function.getValueParameters();
            ValueParameterImpl lastParameter = (ValueParameterImpl)ListUtils.lastOrNull(parameters);
            // The message is returned when there is no value parameter at all, when the last one
            // declares a default, or when it has a vararg element type; only a last parameter with
            // none of these passes with null.
            return lastParameter == null || ClassAccess.declaresDefault(lastParameter) || lastParameter.varargElementType != null
                  ? "last parameter should not have a default value or be a vararg" : result;
         }
         case 21: {
            PropertyDescriptorImpl descriptor = (PropertyDescriptorImpl)p1;
            List checks = RuleSet.CHECKS;
            // There are three ways to pass with null, tried in order: the descriptor sits directly
            // in the class matched by KotlinNames.ANY, it overrides something declared there, or
            // it is itself an equals taking one parameter of its own class's type.
            DeclarationNode container = descriptor.getContainingDeclaration();
            if (container instanceof ClassNode) {
               ClassNode containerClass = (ClassNode)container;
               ClassIdValue name = ClassDescriptor.NAME;
               if (ClassDescriptor.isClass(containerClass, KotlinNames.ANY)) {
                  return result;
               }
            }

            Collection overridden = descriptor.getOverriddenDescriptors();
            // A single overridden descriptor declared in that class is enough to pass.
            if (!overridden.isEmpty()) {
               Iterator iterator = overridden.iterator();
               while (iterator.hasNext()) {
                  DeclarationNode overriddenContainer = ((PropertyDescriptorImpl)iterator.next()).getContainingDeclaration();
                  if (overriddenContainer instanceof ClassNode) {
                     ClassNode containerClass = (ClassNode)overriddenContainer;
                     ClassIdValue name = ClassDescriptor.NAME;
                     if (ClassDescriptor.isClass(containerClass, KotlinNames.ANY)) {
                        return result;
                     }
                  }
               }
            }

            DeclarationNode declaration = descriptor.getContainingDeclaration();
            ClassNode classNode;
            if (declaration instanceof ClassNode) {
               classNode = (ClassNode)declaration;
            } else {
               classNode = null;
            }

            // The class is dropped when ClassChecks.isValid rejects it, which skips the equals
            // shape test and leads to the message.
            if (classNode != null) {
               if (!ClassChecks.isValid(classNode)) {
                  classNode = null;
               }

               if (classNode != null) {
                  AbstractAnnotatedType defaultType = classNode.getDefaultType();
                  if (defaultType != null) {
                     TypeKey typeKey = ExecutorFactory.toTypeKey(defaultType);
                     if (typeKey != null) {
                        KotlinType returnType = descriptor.getReturnType();
                        if (returnType != null && Intrinsics.areEqual(((NamedDescriptor)descriptor).getName(), SpecialNames.EQUALS)) {
                           ClassIdValue name = ClassDescriptor.NAME;
                           // The equals shape requires a Boolean or Boolean-like return, exactly
                           // one value parameter whose type key matches the class's default type,
                           // no context receivers and no extension receiver.
                           if ((ClassDescriptor.isType(returnType, KotlinNames.BOOLEAN) || ClassDescriptor.isBooleanLike(returnType))
                              && descriptor.getValueParameters().size() == 1) {
                              KotlinType parameterType = ((ValueParameterImpl)descriptor.getValueParameters().get(0)).getType();
                              if (Intrinsics.areEqual(ExecutorFactory.toTypeKey(parameterType), typeKey)
                                 && descriptor.getContextReceivers().isEmpty()
                                 && descriptor.getExtensionReceiver() == null) {
                                 return result;
                              }
                           }
                        }
                     }
                  }
               }
            }

            // The base message is produced on every failure; the suggested signature is appended
            // only when the owner passes ClassChecks.isValid, so for an owner rendered as Point
            // the suffix names equals(other: Point): Boolean.
            StringBuilder builder = new StringBuilder("must override ''equals()'' in Any");
            DeclarationNode owner = descriptor.getContainingDeclaration();
            if (ClassChecks.isValid(owner)) {
               DescriptorRenderer renderer = DescriptorRenderer.STANDARD;
               DeclarationNode ownerClass = descriptor.getContainingDeclaration();
               AbstractAnnotatedType ownerType = ((ClassNode)ownerClass).getDefaultType();
               builder.append(" or define ''equals(other: " + renderer.renderType(ExecutorFactory.toTypeKey(ownerType)) + "): Boolean''");
            }

            result = builder.toString();
            return result;
         }
         case 22: {
            FunctionDescriptor function = (PropertyDescriptorImpl)p1;
            List checks = RuleSet.CHECKS;
            // The dispatch receiver is preferred; the extension receiver is used only when there
            // is none, and a function with neither fails.
            ReceiverParameter receiver = function.getDispatchReceiver();
            if (receiver == null) {
               receiver = function.getExtensionReceiver();
            }

            if (receiver != null) {
               KotlinType returnType = function.getReturnType();
               // A return type equal to the receiver's type passes at once; a null return type
               // cannot match here and goes on to the inner-class path.
               if (returnType != null ? !ExecutorFactory.isSameType(returnType, receiver.getType()) : true) {
                  ReceiverValue receiverValue = receiver.getValue();
                  boolean sameType;
                  // For an inner class receiver, the class is looked up again by its class id in
                  // its own module, and the return type is compared with that classifier's
                  // resolved type; every other path through here sets sameType to false.
                  if (receiverValue instanceof ClassReceiverValue) {
                     ClassNode classNode = ((ClassReceiverValue)receiverValue).classNode;
                     if (classNode.isInnerClass()) {
                        ClassId classId = ClassAccess.getClassId(classNode);
                        if (classId != null) {
                           ModuleDescriptor module = DescriptorUtils.getModule(classNode);
                           ClassifierDescriptor found = CommonUtils.findDescriptorByFqName(module, classId);
                           ResolvedClassifier resolved;
                           if (found instanceof ResolvedClassifier) {
                              resolved = (ResolvedClassifier)found;
                           } else {
                              resolved = null;
                           }

                           KotlinType functionReturnType;
                           if (resolved != null && (functionReturnType = function.getReturnType()) != null) {
                              sameType = ExecutorFactory.isSameType(functionReturnType, resolved.getResolvedType());
                           } else {
                              sameType = false;
                           }
                        } else {
                           sameType = false;
                        }
                     } else {
                        sameType = false;
                     }
                  } else {
                     sameType = false;
                  }

                  if (!sameType) {
                     valid = false;
                  }
               }
            } else {
               valid = false;
            }

            return !valid ? "receiver must be a supertype of the return type" : result;
         }
         case 23: {
            PackageHolder holder = (PackageHolder)p1;
            // The argument must be both a PackageHolder and a PackageFragment; its fqName field is
            // returned.
            return ((PackageFragment)holder).fqName;
         }
         case 24: {
            String text = (String)p1;
            // For example "List" becomes "(raw) List".
            return "(raw) ".concat(text);
         }
         case 25: {
            ParameterizedType type = (ParameterizedType)p1;
            List types = JavaTypes.TYPES;
            Type ownerType = type.getOwnerType();
            // Java reflection gives the enclosing type as owner, so for
            // Outer<String>.Inner<Integer> this returns Outer<String>; a top-level type, whose
            // owner is null, or a raw owner class gives null.
            return ownerType instanceof ParameterizedType ? (ParameterizedType)ownerType : result;
         }
         case 26: {
            ParameterizedType type = (ParameterizedType)p1;
            List types = JavaTypes.TYPES;
            Type[] arguments = type.getActualTypeArguments();
            // Map<String, Integer> gives a list of String and Integer in declaration order.
            return ArrayCopyUtil.toList(arguments);
         }
         case 27:
            // True when Java reports an empty simple name, as it does for anonymous classes.
            return ((Class)p1).getSimpleName().length() == 0;
         case 28: {
            String simpleName = ((Class)p1).getSimpleName();
            if (!ClassIdValue.isValidIdentifier(simpleName)) {
               simpleName = null;
            }

            // A simple name that fails the identifier check gives null; a valid one is passed
            // through ClassIdValue.toIdentifier.
            return simpleName != null ? ClassIdValue.toIdentifier(simpleName) : result;
         }
         default: {
            NamedMember member = (NamedMember)p1;
            StringBuilder builder = new StringBuilder();
            String name = member.getName();
            // A null name is shown as an underscore, so a nameless member described as Int renders
            // "_: Int".
            return builder.append(name == null ? "_" : name).append(": ").append(member.getDescription()).toString();
         }
      }
   }
}

/*
 * Value key pairing a class's fully qualified name with a member value. Equality and the hash both
 * use the two parts. `toString` renders the key as a slash-separated path, so "a.b.C" with member
 * m gives "a/b/C/m".
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class TypeKey {
  public final FqName className;
  public final ClassIdValue memberName;

  static {
    ClassIdValue memberName = TypeConstants.DEFAULT_VALUE;
    FqName classRef = FqName.ROOT;
    AudioUtils.createProtoSerializer(memberName);
  }

  public TypeKey(FqName className, ClassIdValue memberName) {
    className.getClass();
    this.className = className;
    this.memberName = memberName;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TypeKey) {
        TypeKey that = (TypeKey) other;
        FqName otherClassName = that.className;
        // memberName is not null-checked, so a null memberName makes `equals` and `hashCode`
        // throw.
        if (java.util.Objects.equals(this.className, otherClassName) && this.memberName.equals(that.memberName)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 527 is 17·31 and 961 is 31², so the result is (17·31 + classHash)·31² + memberHash.
    int classHash = (className.hashCode() + 527) * 961;
    return classHash + this.memberName.hashCode();
  }

  @Override
  public final String toString() {
    return kotlin.text.StringsKt.replace(
            this.className.asString(),
            '.',
            '/', false) + "/" + this.memberName;
  }
}

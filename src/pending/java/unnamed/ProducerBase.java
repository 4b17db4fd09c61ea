/*
 * Abstract base that declares a count, factories for input and output MessageBuilder5 instances,
 * and binding to a CodedOutput. The int constructor ignores its argument.
 */
package unnamed;

public abstract class ProducerBase implements PackageInfoOrBuilder {
   public ProducerBase() {
   }

   public abstract int getCount();

   public abstract MessageBuilder5 createInput();

   public abstract MessageBuilder5 createOutput();

   public abstract void bindTo(CodedOutput output);

   public ProducerBase(int ignored) {
   }
}

/*
 * Reflective view of a function's modifiers, each exposed as a boolean query.
 */
package unnamed;

public interface FunctionModifiers extends ReflectCallable, Handle
{
    boolean isExternal();
    
    boolean isInfix();
    
    boolean isInline();
    
    boolean isOperator();
    
    @Override
    boolean isSuspend();
}

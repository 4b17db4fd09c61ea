/*
 * Node that carries its constructor data to NodeBase but adds no behaviour of its own. Attach and
 * chain calls return this node unchanged. It collects nothing, is never suspending and yields a
 * null result. createNodeFactory is the only override that builds an object.
 */
package unnamed;

import java.util.Collection;

public final class EmptyNode extends NodeBase {
    public EmptyNode(ContainerDeclaration containerDeclaration, NodeBase nodeBase, ItemCollection2 key, ClassIdValue value, int i, CompanionObject obj) {
        super(containerDeclaration, nodeBase, key, value, i, obj);
    }

    @Override
    public final NodeBase onAttach(ContainerDeclaration state, ClassModifier position, ImageDescriptor capture) {
        return this;
    }

    @Override
    public final ConfigBuilder createNodeFactory() {
        // A new ActionDispatcher with kind 20 is created on every call; nothing is cached.
        return new ActionDispatcher(20, this);
    }

    @Override
    public final void collectTo(Collection collection) {
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final Object resultOrNull(TypeNode container) {
        return null;
    }

    @Override
    public final HandlerNode chainSelf(int tag, ItemCollection2 id, ContainerDeclaration parentState, PropertyDescriptorImpl parent, ClassIdValue configCache, CompanionObject capture) {
        return this;
    }

    @Override
    public final AttachableNode attachSelf(ClassNode configNode, ClassModifier position, ImageDescriptor capture) {
        // Calls onAttach, which returns this, and discards its result; the node attaches as
        // itself.
        onAttach(configNode, position, capture);
        return this;
    }
}

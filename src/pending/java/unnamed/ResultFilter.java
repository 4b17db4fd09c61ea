/*
 * Acts as a Collector step that fills a shared holder, with mode choosing the holder type and what
 * payload means. Mode 0 marks a boolean[] once its predicate matches. Mode 1 keeps the first
 * TextEffect its predicate accepts. Mode 2 files a ClassNode's member under a visibility list. In
 * each mode, test tells the caller whether to go on, and compute reads the result out of the
 * holder.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

public final class ResultFilter extends Collector
{
    public final int mode;
    public final Object payload;
    public final Serializable holder;

    /**
     * The predicate must return a Boolean, which is cast when onValue invokes it.
     */
    public ResultFilter(DataState holder, Function1 predicate)
    {
        this.mode = 1;
        this.holder = holder;
        this.payload = predicate;
    }

    public ResultFilter(Object obj, Serializable holder, int mode)
    {
        this.mode = mode;
        this.payload = obj;
        this.holder = holder;
    }

    @Override
    public final Object compute()
    {
        int mode = this.mode;
        Serializable holder = this.holder;
        switch (mode)
        {
            case 0:
                // Mode 0 reports whether any tested value matched.
                return ((boolean[]) holder)[0];
            case 1:
                TextEffect textEffect = (TextEffect) ((DataState) holder).value;
                // May be null when no effect was accepted.
                return textEffect;
            default:
                VisibilityState visibilityState = (VisibilityState) ((DataState) holder).value;
                if (visibilityState == null)
                {
                    return VisibilityState.NOT_CONSIDERED;
                }
                return visibilityState;
        }
    }

    @Override
    public void onValue(Object obj)
    {
        TextEffect textEffect;
        int mode = this.mode;
        Object payload = this.payload;
        Serializable holder = this.holder;
        switch (mode)
        {
            case 1:
                textEffect = (TextEffect) obj;
                DataState dataState = (DataState) holder;
                // Only the first accepted effect is kept; later values are ignored once the holder
                // is filled.
                if (dataState.value == null)
                {
                    if (((Boolean) ((Function1) payload).invoke(textEffect)).booleanValue())
                    {
                        dataState.value = textEffect;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean test(Object value)
    {
        int mode = this.mode;
        Object payload = this.payload;
        Serializable holder = this.holder;
        switch (mode)
        {
            case 0:
                boolean[] zArr = (boolean[]) holder;
                // The flag is sticky: test returns true until the first match and false from then
                // on.
                boolean z2 = ((Boolean) ((Function1) payload).invoke(value)).booleanValue();
                if (z2)
                {
                    zArr[0] = true;
                }
                return !zArr[0];
            case 1:
                // Mode 1 asks for more values only while nothing has been stored.
                return ((DataState) holder).value == null;
            default:
                ClassNode classNode = (ClassNode) value;
                DataState dataState = (DataState) holder;
                String key = (String) payload;
                String key2 = TypeMigrations.rootPackage;
                // The qualified name starts from a mapped type descriptor when the class id has
                // one, otherwise from the resolved class name. The member key is then appended
                // after a dot.
                ClassKey kind = TypeMigrations.lookup(ClassAccess.access(classNode).classId);
                if (kind != null)
                {
                    key2 = TypeDescriptor.descriptorOf(kind);
                } else
                {
                    key2 = NameResolver.resolveName(classNode, StringConstants.DEFAULT_NAME);
                }
                key2 = key2 + "." + key;
                // The lists are checked in a fixed order: hidden, visible, deprecated, drop. The
                // first match wins, and with no match the holder keeps its earlier value.
                boolean z3 = FilterLists.hiddenNames.contains(key2);
                if (z3)
                {
                    dataState.value = VisibilityState.HIDDEN;
                } else
                {
                    z3 = FilterLists.visibleNames.contains(key2);
                    if (z3)
                    {
                        dataState.value = VisibilityState.VISIBLE;
                    } else
                    {
                        z3 = FilterLists.deprecatedNames.contains(key2);
                        if (z3)
                        {
                            dataState.value = VisibilityState.DEPRECATED_LIST_METHODS;
                        } else
                        {
                            z3 = FilterLists.dropNames.contains(key2);
                            if (z3)
                            {
                                dataState.value = VisibilityState.DROP;
                            }
                        }
                    }
                }
                return dataState.value == null;
        }
    }
}

/*
 * Layout params for a CoordinatorLayout child, read from XML attributes or copied from other
 * params. The XML constructor reads gravity, anchor, keyline and inset values by index from a
 * styleable array. If a behavior class is named, it resolves the full name, looks up a constructor
 * matching CoordinatorLayout.u in a per-thread cache, calls it with context and attrs, and
 * attaches the new behavior to these params.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;
    public boolean hasBehavior = false;
    public boolean dodged;
    public int insetEdge = 0;
    public int dodgeEdge = -1;
    public int gravity = 0;
    public int anchorId = -1;
    public View anchorView;
    public int anchorGravity;
    public int keyline = 0;
    public View dodgeView;
    public int anchorIdHint = -1;
    public int insetOffset = 0;
    public boolean inLayout;
    public boolean insetsDirty;
    public final Rect tempRect = new Rect();

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices 0 to 6 are positions in Styleables.COORDINATOR_LAYOUT_LAYOUT; reordering that
        // array changes which attribute each read gets.
        TypedArray array = context.obtainStyledAttributes(attrs, Styleables.COORDINATOR_LAYOUT_LAYOUT);
        this.gravity = array.getInteger(0, 0);
        this.anchorId = array.getResourceId(1, -1);

        this.keyline = array.getInteger(2, 0);
        this.anchorIdHint = array.getInteger(6, -1);
        this.insetEdge = array.getInt(5, 0);
        this.insetOffset = array.getInt(4, 0);
        this.hasBehavior = array.hasValue(3);
        if (this.hasBehavior) {
            String className = array.getString(3);
            String defaultPackage = CoordinatorLayout.t;
            CoordinatorBehavior created = null;
            if (!TextUtils.isEmpty(className)) {
                Constructor constructor;
                // Relative names are resolved against the app package or the default package.
                if (className.startsWith(".")) {
                    // Example: ".Foo" in app package "com.app" becomes "com.app.Foo"; "Foo" with
                    // no dot becomes defaultPackage + ".Foo" unless that prefix is empty;
                    // "a.b.Foo" is used as it stands.
                    className = context.getPackageName() + className;
                } else if (className.indexOf(46) < 0 && !TextUtils.isEmpty(defaultPackage)) {
                    className = defaultPackage + "." + className;
                }

                try {
                    // The cache is thread-local, so each thread builds its own map on first use
                    // and needs no locking.
                    ThreadLocal constructorCache = CoordinatorLayout.v;
                    Map constructors = (Map)constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap();
                        constructorCache.set(constructors);
                    }

                    constructor = (Constructor)constructors.get(className);
                    if (constructor == null) {
                        // Loading with initialize false defers static initializers until
                        // construction; setAccessible lets the call go through even when the class
                        // is not public.
                        constructor = Class.forName(className, false, context.getClassLoader()).getConstructor(CoordinatorLayout.u);
                        constructor.setAccessible(true);
                        constructors.put(className, constructor);
                    }

                    created = (CoordinatorBehavior)constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure in lookup or construction, including a class that isn't a
                    // CoordinatorBehavior, is logged with the resolved name and ends the
                    // constructor with an exception.
                    ErrorLogger.logError("Could not inflate Behavior subclass " + className, e);
                    throw null;
                }
            }

            // An empty class name leaves behavior null while hasBehavior stays true.
            this.behavior = created;
        }

        // The TypedArray is recycled once all reads are done; attach then runs on fully populated
        // params.
        array.recycle();
        if (this.behavior != null) {
            this.behavior.attach(this);
        }

    }



    /**
     * The copy constructors copy only the base width, height and margins; every field declared
     * here keeps its initial value, and behavior stays null.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Type 0 reads inLayout, 1 reads insetsDirty, and any other type gives false.
     */
    public final boolean isDodgeFlagSet(int type) {
        switch(type) {
            case 0:
                return this.inLayout;
            case 1:
                return this.insetsDirty;
            default:
                return false;
        }
    }
}

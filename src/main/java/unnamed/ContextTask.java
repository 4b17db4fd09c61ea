package unnamed;

import android.content.Context;

import com.bravonex.pridavio.data.FunctionHelpItem;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Off the main thread, before a help page opens (LocalHelpLoader.loadHelpItems): reads the help
 * items of the function type (kind 0) and answers the animation of the first one, so it can be
 * loaded ahead; "" when the type has no help item.
 */
public final class ContextTask implements Callable<String> {
    public final int functionType;
    public final int kind;
    public final Context context;

    public ContextTask(int functionType, int kind, Context context) {
        this.functionType = functionType;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public String call() {
        List items = LocalHelpLoader.getHelpItems(context, functionType);
        if (items.isEmpty()) {
            return "";
        }
        String path = ((FunctionHelpItem) items.get(0)).mAnimationPath;
        return path != null ? path : "";
    }
}

/*
 * Adapts several kinds of test to java.util.function.Predicate, chosen by a type code fixed at
 * construction. Codes 0 to 5 call a function-like target and unbox its Boolean result, so a null
 * result throws NullPointerException. Code 6 and all higher codes compare a type field of the
 * tested item with a value held by the target.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.adjust.CurveRvValue;
import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;

import java.util.Map;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final int type;
    public final Object target;

    public PredicateAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return ((Boolean) ((Function1) this.target).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((IdentityMatcher) this.target).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((DispatchingFunction) this.target).invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((Function1) this.target).invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) ((Function1) this.target).invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) ((DispatchingFunction) this.target).invoke(obj)).booleanValue();
            case 6: {
                CurveAdjustPresenter curveAdjustPresenter = (CurveAdjustPresenter) this.target;
                // Expects map entries whose values are CurveRvValue, and matches entries whose
                // ground type equals the presenter's current groundType.
                return ((CurveRvValue) ((Map.Entry) obj).getValue()).getMGroundType() == curveAdjustPresenter.groundType;
            }
            // Any code above 6 lands here and matches home items whose type equals the tools
            // config's type.
            default: {
                ToolsConfig toolsConfig = (ToolsConfig) this.target;
                return ((HomeFunctionItem) obj).getmType() == toolsConfig.getMType();
            }
        }
    }
}

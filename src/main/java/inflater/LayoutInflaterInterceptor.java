/*
 * ViewPump interceptor that never calls proceed: each view comes straight from the request's
 * fallback creator, so any later interceptors in the chain do not run.
 */
package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.github.inflationx.viewpump.FallbackViewCreator;
import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public final class LayoutInflaterInterceptor implements Interceptor {

    @Override
    final public InflateResult intercept(Interceptor.Chain chain) {
        InflateRequest request = chain.request();
        FallbackViewCreator fallbackViewCreator = request.fallbackViewCreator();
        View parent = request.parent();
        String originalName = request.name();
        Context originalContext = request.context();
        AttributeSet originalAttrs = request.attrs();
        View customView = fallbackViewCreator.onCreateView(parent, originalName, originalContext, originalAttrs);

        // The result names the created view's class, or the requested name when creation returned
        // null, and passes the context and attributes back unchanged.
        return new InflateResult(
                customView,
                customView != null ? customView.getClass().getName() : originalName,
                originalContext,
                originalAttrs
        );
    }

}

package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.player.MediaHolder;

/**
 * Lets a custom inflater build the view first. The result reports the created view's class name
 * when a view was made, else the original tag name.
 */
public final class LayoutInflaterInterceptor implements k1.e_2 {

    @Override
    final public k1.c intercept(k1.d chain) {
        k1.b_2 holder = (k1.b_2) ((MediaHolder) chain).holder;
        k1.a inflater = holder.e;
        View fontFactoryView = holder.d;
        String originalName = holder.a;
        Context originalContext = holder.b;
        AttributeSet originalAttrs = holder.c;
        // Context and attribute set pass through unchanged, whether or not a view is created.
        View customView = inflater.onCreateView(fontFactoryView, originalName, originalContext, originalAttrs);

        return new k1.c(
                customView,
                customView != null ? customView.getClass().getName() : originalName,
                originalContext,
                originalAttrs
        );
    }

}

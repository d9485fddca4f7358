/*
 * Serves as a kind-selected factory behind four interfaces. apply() maps its input through a
 * static method chosen by kind. createComponent() builds a component from a container: kind 6
 * builds a UsageReporter, kind 7 delegates to FirebaseInstallationsRegistrar, and every other kind
 * builds a LibraryVersionList. a() ignores kind and always passes its argument to the same static
 * call.
 */
package app.ui;

import android.content.Context;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.vb;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.core.AppInstance;
import app.inject.Provider;
import app.usage.UsageConsumer;
import app.usage.UsageReporter;
import app.versions.DelegatingHandler;
import app.versions.LibraryVersion;
import app.versions.LibraryVersionList;

import java.util.Set;

public final class ServiceFactory implements Callback, ComponentFactory, vb.b_2, Function {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // The input is cast before the switch, so every kind requires this type, even the default
        // one.
        tl source = (tl) input;
        // Kinds 9 to 18 each map to their own static method. Any other kind, including the ones
        // createComponent uses, falls to AppLovinNativeAdImpl.x.
        switch (kind) {
            case 9:
                return com.applovin.impl.sdk.ad.b_2.C(source);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.y(source);
            case 11:
                return com.applovin.impl.sdk.ad.b_2.O(source);
            case 12:
                return com.applovin.impl.sdk.ad.b_2.I(source);
            case 13:
                return com.applovin.impl.sdk.ad.b_2.G(source);
            case 14:
                return com.applovin.impl.sdk.ad.b_2.x(source);
            case 15:
                return com.applovin.impl.sdk.ad.b_2.N(source);
            case 16:
                return com.applovin.impl.sdk.ad.b_2.P(source);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.R(source);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.B(source);
            default:
                return AppLovinNativeAdImpl.x(source);
        }
    }

    @Override
    public final void a(Object obj) {
        tr.d((com.applovin.impl.adview.b_2) obj);
    }

    @Override
    public final Object createComponent(ComponentContainer container) {
        switch (kind) {
            case 6:
                // The reporter is built from the container's Context, the AppInstance key, the set
                // of all UsageConsumer entries and a provider of LibraryVersionList, so a
                // LibraryVersionList is only created when the provider is asked for one.
                Context context = (Context) container.get(Context.class);
                String name = ((AppInstance) container.get(AppInstance.class)).getKey();
                Set set = container.setOf(UsageConsumer.class);
                Provider provider = container.getProvider(LibraryVersionList.class);
                return new UsageReporter(context, name, set, provider);
            case 7:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                // Every LibraryVersion entry in the container is passed to the new list along with
                // the shared handler.
                Set<LibraryVersion> registered = container.setOf(LibraryVersion.class);
                // Lazily created shared instance (double-checked locking)
                DelegatingHandler handler = DelegatingHandler.instance;
                if (handler == null) {
                    synchronized (DelegatingHandler.class) {
                        // The null check is repeated inside the lock, so two threads that both saw
                        // null do not each create a handler.
                        handler = DelegatingHandler.instance;
                        if (handler == null) {
                            handler = new DelegatingHandler(0);
                            DelegatingHandler.instance = handler;
                        }
                    }
                }
                return new LibraryVersionList(registered, handler);
        }
    }
}

/*
 * Adapts any MeasurementApi into the AbstractAnalytics type by holding one delegate and passing
 * each call straight through to it. Arguments go out and results come back unchanged, so the
 * bridge behaves exactly like its delegate, including any exception the delegate throws.
 */
package app.analytics;

import android.os.Bundle;

import app.measurement.MeasurementApi;

import java.util.List;
import java.util.Map;

/**
 * Forwards every call to the wrapped MeasurementApi.
 */
public final class AnalyticsBridge extends AbstractAnalytics {
    /**
     * Set once in the constructor without a null check; every method dereferences it, so a null
     * delegate fails only at the first call, not at construction.
     */
    public final MeasurementApi delegate;

    public AnalyticsBridge(MeasurementApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public List getList(String first, String second) {
        return this.delegate.getList(first, second);
    }

    @Override
    public Map getMap(String first, String second, boolean enabled) {
        return this.delegate.getMap(first, second, enabled);
    }

    @Override
    public void putBundle(Bundle bundle) {
        this.delegate.putBundle(bundle);
    }

    @Override
    public void recordName(String name) {
        this.delegate.recordName(name);
    }

    @Override
    public void recordEvent(String name, Bundle bundle, String extra) {
        this.delegate.recordEvent(name, bundle, extra);
    }

    @Override
    public void forwardEvent(String name, Bundle bundle, String extra) {
        this.delegate.forwardEvent(name, bundle, extra);
    }

    @Override
    public int countFor(String name) {
        return this.delegate.countFor(name);
    }

    /**
     * Each getter returns the delegate's current value on every call; the bridge caches nothing.
     */
    @Override
    public long getCounter() {
        return this.delegate.getCounter();
    }

    @Override
    public String getLabel() {
        return this.delegate.getLabel();
    }

    @Override
    public String getTitle() {
        return this.delegate.getTitle();
    }

    @Override
    public String getTag() {
        return this.delegate.getTag();
    }

    @Override
    public String getKey() {
        return this.delegate.getKey();
    }


    @Override
    public void releaseName(String name) {
        this.delegate.releaseName(name);
    }
}

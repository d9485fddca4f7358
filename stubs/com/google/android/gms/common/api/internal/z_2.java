// Stand-in for play-services internals (not available here): only the members the copied SDK code calls.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import app.measurement.ClientSession;
import app.measurement.ServiceCoordinator;

public final class z_2 implements Runnable {

    public z_2(ServiceCoordinator coordinator, ClientSession session, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}

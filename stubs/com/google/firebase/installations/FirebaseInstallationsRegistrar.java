// Stand-in for Firebase components internals (not available here): only the members the copied SDK code calls.
package com.google.firebase.installations;

import app.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {

    public static Object a(ComponentContainer container) {
        return null;
    }
}

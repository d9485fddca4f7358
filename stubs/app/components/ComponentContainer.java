// Stand-in for Firebase components internals (not available here): only the members the copied SDK code calls.
package app.components;

import java.util.Set;

import app.inject.Provider;

public interface ComponentContainer {

    Object get(Class type);

    Set setOf(Class type);

    Provider getProvider(Class type);
}

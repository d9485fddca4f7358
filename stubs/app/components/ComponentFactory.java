// Stand-in for Firebase components internals (not available here): only the members the copied SDK code calls.
package app.components;

public interface ComponentFactory {

    Object createComponent(ComponentContainer container);
}

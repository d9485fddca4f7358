// Stand-in for a bundled SDK's dependency-injection providers (not available here): only the members the copied SDK code calls.
package provider;

public interface ComponentProvider {

    Object get();
}

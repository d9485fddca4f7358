// Stand-in for a bundled SDK's dependency-injection providers (not available here): only the members the copied SDK code calls.
package provider;

public abstract class Node {

    public Object parent;
}

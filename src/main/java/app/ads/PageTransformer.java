/*
 * Concrete page transition that uses the inherited zoom-out behaviour unchanged.
 */
package app.ads;

public final class PageTransformer extends BasePageTransformer {
}

// Stands in for the resolver that decides on a caller's request, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

/** Implementers merged by R8 that do not decide requests keep this default, which decides nothing. */
public interface CallerResolver {
    default Decision authorize(Request request) {
        return null;
    }
}

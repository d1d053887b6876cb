// Stands in for the checker of a caller's request, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface RequestChecker {
    Decision checkRequest(Request request, int callingUid);
}

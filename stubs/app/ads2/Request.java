// Stands in for a caller's request, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class Request {
}

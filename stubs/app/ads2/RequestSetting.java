// Stands in for a setting of an ad request, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class RequestSetting {
}

// Stands in for a step of a chained service call, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface ChainedCall {
    Object call(Object input) throws ProcessingException, CallFailedException;
}

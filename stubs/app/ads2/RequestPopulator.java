// Stands in for a filler of an ad request message, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface RequestPopulator {
    void populateRequest(RequestProto.Builder request);
}

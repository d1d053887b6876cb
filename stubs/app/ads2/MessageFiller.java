// Stands in for a filler of a protobuf-lite message builder, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public interface MessageFiller {
    void applyTo(ProtoMessage.Builder builder);
}

// Stands in for one field value merged into a protobuf-lite message, an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public final class MessageUpdate {
    public final String field;
    public final Object value;

    public MessageUpdate(String field, Object value) {
        this.field = field;
        this.value = value;
    }
}

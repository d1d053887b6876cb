// Stands in for a protobuf-lite message (GeneratedMessageLite), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

import java.util.HashMap;
import java.util.Map;

public class ProtoMessage {
    public final Map<String, Object> values = new HashMap<>();

    /** GeneratedMessageLite.Builder: copies the instance before the first change after build. */
    public static class Builder {
        public boolean built;
        public ProtoMessage instance = new ProtoMessage();

        public void copyOnWrite() {
            // Copies on every call; protobuf's builder copies only once the instance is built.
            ProtoMessage copy = new ProtoMessage();
            copy.values.putAll(instance.values);
            instance = copy;
            built = false;
        }

        public ProtoMessage build() {
            built = true;
            return instance;
        }
    }

    public static void merge(ProtoMessage instance, MessageUpdate update) {
        instance.values.put(update.field, update.value);
    }
}

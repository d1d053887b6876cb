package persistence;

import encoding.Encoding;

/** Stand-in for Firebase's local event store (recovered under this name): the parts the merged steps use. */
public class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");
    public Clock clock = System::currentTimeMillis;

    public interface Function {
        Object apply(Object input);
    }

    public interface Clock {
        long getTime();
    }

    public static final class Entry {
        public final String name;
        public final String value;
        public final Object extra;

        public Entry(String name, String value, Object extra) {
            this.name = name;
            this.value = value;
            this.extra = extra;
        }
    }
}

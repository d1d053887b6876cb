// Stands in for the info part of an ad request message (protobuf-lite), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class RequestInfoProto {
    public RequestSetting setting;

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.instance.setting = setting;
        return builder;
    }

    public static void setSetting(RequestInfoProto message, RequestSetting setting) {
        message.setting = setting;
    }

    public static final class Builder {
        public boolean isBuilt;
        public RequestInfoProto instance = new RequestInfoProto();

        /**
         * Always copies, while protobuf-lite copies only a built, immutable instance.
         */
        public void copyOnWrite() {
            RequestInfoProto copy = new RequestInfoProto();
            copy.setting = instance.setting;
            instance = copy;
            isBuilt = false;
        }
    }
}

// Stands in for the info part of an ad request message (protobuf-lite), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class RequestInfoProto {
    public RequestSetting setting;

    /** toBuilder. */
    public Builder w() {
        Builder builder = new Builder();
        builder.p.setting = setting;
        return builder;
    }

    public static void setSetting(RequestInfoProto message, RequestSetting setting) {
        message.setting = setting;
    }

    /** q: built, p: the instance, n(): copyOnWrite. */
    public static final class Builder {
        public boolean q;
        public RequestInfoProto p = new RequestInfoProto();

        public void n() {
            RequestInfoProto copy = new RequestInfoProto();
            copy.setting = p.setting;
            p = copy;
            q = false;
        }
    }
}

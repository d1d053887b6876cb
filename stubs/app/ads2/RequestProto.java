// Stands in for an ad request message (protobuf-lite), an ad SDK internal that R8 copied into app.ads2.
package app.ads2;

public class RequestProto {
    private RequestInfoProto info = new RequestInfoProto();

    public RequestInfoProto getInfo() {
        return info;
    }

    public static final class Builder {
        public final RequestProto instance = new RequestProto();

        public void setInfo(RequestInfoProto.Builder info) {
            // Takes the info builder's instance without building it, so later edits show through.
            instance.info = info.instance;
        }
    }
}

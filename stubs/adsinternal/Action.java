// Stands in for an ad SDK internal (a one-argument action) that R8 merged into app.resources.FrameList.
package adsinternal;

public interface Action {
    void invoke(Object o);
}

// Stands in for Glide's Resource (com.bumptech.glide.load.engine.Resource), copied by R8 into resource.
package resource;

public interface Resource<Z> {
}

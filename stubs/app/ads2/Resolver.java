// Stands in for a value-supplier interface of the ad SDK (zzfoj-like), copied by R8 into app.ads2.
package app.ads2;

public interface Resolver {
    Object resolve();
}

// Stands in for Kotlin's Continuation (kotlin.coroutines), copied by R8 into qc.
package qc;

public interface d_2<T> {
}

// Stands in for Kotlin's Ref.ObjectRef (kotlin.jvm.internal), copied by R8 into xc.
package xc;

public final class f_2<T> {
}

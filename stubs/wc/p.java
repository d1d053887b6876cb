// Stands in for Kotlin's Function2 (kotlin.jvm.functions), copied by R8 into wc.
package wc;

public interface p {
    /** invoke */
    Object e(Object first, Object second);
}

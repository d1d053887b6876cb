// Stands in for kotlin.jvm.internal.Reflection (getOrCreateKotlinClass), copied by R8 into reflect.
package reflect;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static Object of(Class<?> jClass) {
        return new ClassRef(jClass);
    }
}

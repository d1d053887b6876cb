// Stands in for kotlin.jvm.internal.ClassReference, copied by R8 into reflect.
package reflect;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClassRef {
    /** Java names of the primitive types to their Kotlin names. */
    public static final Map<String, String> primitiveNames = new LinkedHashMap<>();

    static {
        String[][] pairs = {{"boolean", "Boolean"}, {"char", "Char"}, {"byte", "Byte"}, {"short", "Short"},
                {"int", "Int"}, {"float", "Float"}, {"long", "Long"}, {"double", "Double"}};
        for (String[] pair : pairs) {
            primitiveNames.put(pair[0], pair[1]);
        }
    }

    public final Class<?> jClass;

    public ClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}

/*
 * Runs once, when the class is first loaded, and derives a display name for ClassNameResolver from
 * its java.lang.Class obtained through ClassRefs. The branch follows the class kind. Anonymous
 * classes get nothing. Local classes take the text after a '$'. Primitive arrays use a mapped name
 * plus "Array". Any other class is looked up in ClassRef.primitiveNames by its full name.
 */
package app.slideshow.events;

import app.core.NullChecks;
import reflect.ClassRef;
import reflect.ClassRefs;
import text.StringHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

// Works out this class's simple name; the result is discarded.
public final class ClassNameResolver {

    static {
        Class<?> jClass = ((ClassRef) ClassRefs.of(ClassNameResolver.class)).jClass;
        NullChecks.checkParameterNotNull(jClass, "jClass");
        // The kinds are tested in a fixed order: anonymous, local, array, then anything else.
        if (jClass.isAnonymousClass()) {
            // anonymous classes have no simple name
        } else if (jClass.isLocalClass()) {
            String it = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            // The enclosing method is checked first, the constructor second, and the bare '$'
            // search runs only when neither exists.
            if (enclosingMethod != null) {
                String name = enclosingMethod.getName();
                StringHelper.substringAfter(it, name + '$', null, 2);
            } else {
                Constructor enclosingConstructor = jClass.getEnclosingConstructor();
                if (enclosingConstructor != null) {
                    String name2 = enclosingConstructor.getName();
                    StringHelper.substringAfter(it, name2 + '$', null, 2);
                } else {
                    int index = StringHelper.indexOf(it, '$', 0, false, 6);
                    if (index != -1) {
                        // For example, "Outer$Inner" gives index 5 and substring(6) = "Inner"; an
                        // index of -1 means no '$' and nothing is extracted.
                        NullChecks.checkExpressionNotNull(it.substring(index + 1, it.length()), "this as java.lang.String…ing(startIndex, endIndex)");
                    }
                }
            }
        } else if (jClass.isArray()) {
            Class<?> componentType = jClass.getComponentType();
            // Only primitive component types get a name here; object arrays produce nothing.
            if (componentType.isPrimitive()) {
                Map<String, String> map = ClassRef.primitiveNames;
                String name3 = componentType.getName();
                String mapped = (String) ((LinkedHashMap) map).get(name3);
                if (mapped != null) {
                    // A mapped name "X" becomes "XArray"; a missing mapping yields no name.
                    new StringBuilder().append(mapped).append("Array");
                }
            }
        } else {
            Map<String, String> map = ClassRef.primitiveNames;
            String name4 = jClass.getName();
            // Non-local, non-array classes use the same map, keyed by the fully qualified name.
            String mapped = (String) ((LinkedHashMap) map).get(name4);
        }
    }
}

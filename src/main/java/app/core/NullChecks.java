/*
 * Static guards that throw on failure. Each check builds its exception and hands it to throwUsing,
 * which trims this class's frames so the trace starts at the caller.
 */
package app.core;

/**
 * Null and equality checks used by the recovered code (the Kotlin runtime's checks, under the
 * name most files use).
 */
public final class NullChecks {

    public static void checkNotNull(Object value) {
        if (value == null) {
            throwUsing(new NullPointerException(), NullChecks.class.getName());
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throwUsing(new NullPointerException(expression + " must not be null"), NullChecks.class.getName());
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throwUsing(new NullPointerException("Parameter specified as non-null is null: " + name), NullChecks.class.getName());
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal and null never equals non-null; otherwise equals decides, e.g.
        // areEqual(null, null) is true.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitialized(String propertyName) {
        // Always throws, so code after a call to it is never reached.
        throwUsing(new IllegalStateException("lateinit property " + propertyName + " has not been initialized"), NullChecks.class.getName());
    }

    /**
     * Drops the stack frames of the class named by className from the top of the trace, so the
     * exception points at the caller, and throws it.
     */
    public static void throwUsing(RuntimeException exception, String className) {
        StackTraceElement[] trace = exception.getStackTrace();
        int first = 0;
        // Only the leading run of matching frames goes; the loop stops at the first other class,
        // so later frames of this class stay.
        while (first < trace.length && trace[first].getClassName().equals(className)) {
            first++;
        }
        // If every frame matches, first equals trace.length and the trace becomes empty.
        exception.setStackTrace(java.util.Arrays.copyOfRange(trace, first, trace.length));
        throw exception;
    }
}

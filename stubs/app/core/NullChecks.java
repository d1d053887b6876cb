// Stands in for kotlin.jvm.internal.Intrinsics, copied by R8 into app.core under this name.
package app.core;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throwUsing(new NullPointerException(), NullChecks.class.getName());
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throwUsing(new NullPointerException(expression + " must not be null"), NullChecks.class.getName());
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throwUsing(new NullPointerException("Parameter specified as non-null is null: " + paramName), NullChecks.class.getName());
        }
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        checkParameterNotNull(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitialized(String propertyName) {
        throwUsing(new IllegalStateException("lateinit property " + propertyName + " has not been initialized"), NullChecks.class.getName());
    }

    /** Drops the stack frames of the named class from the top of the trace, then throws. */
    public static <T extends Throwable> void throwUsing(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int first = 0;
        while (first < trace.length && className.equals(trace[first].getClassName())) {
            first++;
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, first, trace.length));
        sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

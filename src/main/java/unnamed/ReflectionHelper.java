/*
 * Calls a static method by reflection, finding it by name and by the types carried in its TypedArg
 * arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionHelper {

    public static Method cachedMethod;
    public static final Object lock = new Object();
    public static boolean initialized = false;

    public static Object invokeStaticMethod(Class<?> targetClass, String methodName, TypedArg... args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        final Class<?>[] argClasses = new Class<?>[args.length];
        final Object[] argValues = new Object[args.length];
        // Types and values go into parallel arrays at the same index.
        for (int i = 0; i < args.length; i++) {
            argClasses[i] = (Class<?>) args[i].type;
            argValues[i] = args[i].value;
        }

        // getDeclaredMethod finds only methods declared on targetClass itself, and lookup and
        // invocation errors are passed on to the caller.
        return targetClass.getDeclaredMethod(methodName, argClasses)
                .invoke(null, argValues);
    }
}

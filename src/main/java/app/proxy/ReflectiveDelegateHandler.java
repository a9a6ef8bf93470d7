/*
 * Forwards each call made on a dynamic proxy to a fixed DelegateAdapter through reflection. Errors
 * from the reflection itself are wrapped, and errors thrown by the delegate are rethrown as they
 * are.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.adapter.DelegateAdapter;

public final class ReflectiveDelegateHandler implements InvocationHandler {

    public final DelegateAdapter delegate;

    public ReflectiveDelegateHandler(DelegateAdapter delegate) {
        this.delegate = delegate;
    }

    // Looks the called method up again through the delegate's class loader and forwards the call to it.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        final ClassLoader classLoader = DelegateAdapter.class.getClassLoader();
        try {
            final Class<?> iface = Class.forName(
                    method.getDeclaringClass().getName(),
                    true,
                    classLoader
            );
            final Class<?>[] parameters = method.getParameterTypes();
            // Only methods declared directly on the resolved type are found; a name or parameter
            // mismatch raises NoSuchMethodException, which is reported below as a
            // RuntimeException.
            final Method delegateMethod = iface.getDeclaredMethod(method.getName(), parameters);
            return delegateMethod.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            // Unwraps the delegate's own exception so proxy callers see it unchanged rather than
            // an InvocationTargetException.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}

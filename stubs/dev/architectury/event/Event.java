// Stand-in: Architectury Event.
package dev.architectury.event;

import java.lang.reflect.*;
import java.util.*;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    @SuppressWarnings("unchecked")
    public Event(Class<T> type) {
        invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (T listener : listeners) {
                try {
                    method.invoke(listener, args);
                } catch (InvocationTargetException e) { throw e.getCause(); }
            }
            // Every listener runs and null is returned; Architectury's result events can stop
            // early.
            return null;
        });
    }

    public T invoker() { return invoker; }
    public void register(T listener) { listeners.add(listener); }
}

// Stand-in for Forge EventBus: EventBus, the bus behind IEventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Dispatches posted events to @SubscribeEvent methods and listeners, by priority (HIGHEST
 * first, registration order within one priority). A canceled event skips the listeners that do
 * not receive canceled events.
 */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call,
                            boolean untyped, long order, Set<Class<?>> misses) {
    }

    private final List<Listener> listeners = new ArrayList<>();
    private long order;

    public EventBus() {
    }

    @Override
    public synchronized void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            method.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(params[0], sub.priority(), sub.receiveCanceled(), event -> invoke(method, receiver, event),
                    false, order++, null));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(Event.class, EventPriority.NORMAL, false, (Consumer<Event>) consumer, true, order++, ConcurrentHashMap.newKeySet()));
    }

    /** Adds a listener for one event type, as the host's registration code needs. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type,
                                                           Consumer<T> consumer) {
        listeners.add(new Listener(type, priority, receiveCanceled, event -> consumer.accept((T) event), false, order++, null));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        snapshot.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
        for (Listener listener : snapshot) {
            if (!listener.type().isInstance(event)) continue;
            if (event.isCanceled() && !listener.receiveCanceled()) continue;
            if (listener.untyped()) {
                // An event class an untyped listener once refused is not its type: skip it after.
                if (!listener.misses().contains(event.getClass()) && !callUntyped(listener.call(), event))
                    listener.misses().add(event.getClass());
            }
            else listener.call().accept(event);
        }
        return event.isCanceled();
    }

    /**
     * A lambda or method reference passed to addListener(Consumer) does not tell its event type;
     * it casts its argument first thing, so a ClassCastException raised by that cast means
     * the event is not its type.
     */
    private static boolean callUntyped(Consumer<Event> call, Event event) {
        try {
            call.accept(event);
            return true;
        } catch (ClassCastException e) {
            // Lambda classes are hidden, so their frames are left out of stack traces: a cast
            // failing in the lambda itself shows this method as the top frame.
            // A cast that failed often enough loses its trace to the JIT (fast throw): that cast is the lambda's own.
            StackTraceElement[] trace = e.getStackTrace();
            if (trace.length == 0) return false;
            String top = trace[0].getClassName();
            boolean own = top.equals(call.getClass().getName())
                    || (top.equals(EventBus.class.getName()) && trace[0].getMethodName().equals("callUntyped"));
            if (!own) throw e;
            return false;
        }
    }

    private static void invoke(Method method, Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}

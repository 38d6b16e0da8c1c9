// Stand-in for Forge's event bus implementation: priority-ordered listeners, @SubscribeEvent scanning of classes, generic filters.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Unlike Forge's bus, register accepts only a Class, subscribes only its static methods, and
 * ignores the annotation's receiveCanceled.
 */
@SuppressWarnings("unchecked")
public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation != null) { add(annotation.priority(), false, method.getParameterTypes()[0], null, event -> invoke(method, event)); }
        }
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error error) { throw error; }
            throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { add(EventPriority.NORMAL, false, null, null, (Consumer<Event>) consumer); }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, receiveCancelled, eventType, null, (Consumer<Event>) consumer);
    }

    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
        add(EventPriority.NORMAL, false, GenericEvent.class, genericClassFilter, (Consumer<Event>) (Consumer<?>) consumer);
    }

    private synchronized void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> filter, Consumer<Event> consumer) {
        listeners.add(new Listener(priority, receiveCanceled, type, filter, consumer, ConcurrentHashMap.newKeySet()));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (!event.isCanceled() || listener.receiveCanceled) { listener.deliver(event); }
        }
        return event.isCanceled();
    }

    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Class<?> filter, Consumer<Event> consumer, Set<Class<?>> skipped) {
        void deliver(Event event) {
            if (type != null && !type.isInstance(event) || filter != null && filter != ((GenericEvent<?>) event).getGenericType() || skipped.contains(event.getClass())) { return; }
            try {
                consumer.accept(event);
            } catch (ClassCastException e) {
                if (e.getStackTrace().length == 0 || !e.getStackTrace()[0].getClassName().equals(Listener.class.getName())) { throw e; }
                skipped.add(event.getClass());
            }
        }
    }
}

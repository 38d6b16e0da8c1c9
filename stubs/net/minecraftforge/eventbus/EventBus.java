// Stand-in for Forge's event bus implementation: priority-ordered listeners, @SubscribeEvent scanning, generic filters.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method method : owner.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) { continue; }
            if (Modifier.isStatic(method.getModifiers()) != isClass) {
                throw new IllegalArgumentException("@SubscribeEvent method " + method + (isClass
                        ? " must be static because register() was called with a class" : " must not be static because register() was called with an instance"));
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take exactly one Event parameter");
            }
            Type generic = null;
            if (GenericEvent.class.isAssignableFrom(params[0]) && method.getGenericParameterTypes()[0] instanceof ParameterizedType type) {
                Type arg = type.getActualTypeArguments()[0];
                generic = arg instanceof ParameterizedType raw ? raw.getRawType() : arg;
            }
            method.setAccessible(true);
            Object instance = isClass ? null : target;
            add(new Listener(annotation.priority(), annotation.receiveCanceled(), params[0], generic, event -> invoke(method, instance, event), target));
        }
    }
    private static void invoke(Method method, Object instance, Event event) {
        try {
            method.invoke(instance, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException runtime) { throw runtime; }
            if (cause instanceof Error error) { throw error; }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, false, consumer); }
    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) { addListener(priority, false, consumer); }
    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
        add(new Listener(priority, receiveCancelled, null, null, cast(consumer), consumer));
    }
    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCancelled, eventType, null, cast(consumer), consumer));
    }
    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
        addGenericListener(genericClassFilter, EventPriority.NORMAL, consumer);
    }
    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, EventPriority priority, Consumer<T> consumer) {
        add(new Listener(priority, false, GenericEvent.class, genericClassFilter, cast(consumer), consumer));
    }
    @SuppressWarnings("unchecked")
    private static Consumer<Event> cast(Consumer<? extends Event> consumer) { return (Consumer<Event>) consumer; }
    private void add(Listener listener) {
        synchronized (listeners) {
            int index = 0;
            while (index < listeners.size() && listeners.get(index).priority.ordinal() <= listener.priority.ordinal()) { index++; }
            listeners.add(index, listener);
        }
    }
    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (!event.isCanceled() || listener.receiveCanceled) { listener.deliver(event); }
        }
        return event.isCanceled();
    }
    private static final class Listener {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> eventType;
        final Type genericFilter;
        final Consumer<Event> consumer;
        final Object owner;
        final Map<Class<?>, Boolean> accepts = new ConcurrentHashMap<>();
        Listener(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Type genericFilter, Consumer<Event> consumer, Object owner) {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.consumer = consumer;
            this.owner = owner;
        }
        void deliver(Event event) {
            if (eventType != null && !eventType.isInstance(event)) { return; }
            if (genericFilter != null && !(event instanceof GenericEvent<?> generic && genericFilter.equals(generic.getGenericType()))) { return; }
            Boolean known = accepts.get(event.getClass());
            if (Boolean.FALSE.equals(known)) { return; }
            try {
                consumer.accept(event);
                if (known == null) { accepts.put(event.getClass(), true); }
            } catch (ClassCastException e) {
                if (known != null || !isEntryCast(e, event)) { throw e; }
                accepts.put(event.getClass(), false);
            }
        }
        private boolean isEntryCast(ClassCastException e, Event event) {
            String message = e.getMessage();
            StackTraceElement[] trace = e.getStackTrace();
            if (message == null || !message.startsWith("class " + event.getClass().getName() + " cannot be cast") || trace.length == 0) {
                return false;
            }
            String topClass = trace[0].getClassName();
            String topMethod = trace[0].getMethodName();
            return topClass.equals(Listener.class.getName()) && topMethod.equals("deliver")
                    || topClass.equals(consumer.getClass().getName()) && topMethod.equals("accept");
        }
    }
}

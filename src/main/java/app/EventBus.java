package app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the args of each triggered event to the listeners of that event, in the order they were
 * added, on the triggering thread.
 */
public class EventBus {

    public interface Listener {
        void onEvent(Object args);
    }

    private final Map<String, List<Listener>> listeners = new HashMap<String, List<Listener>>();

    public synchronized void on(String event, Listener listener) {
        List<Listener> list = listeners.get(event);
        if (list == null) listeners.put(event, list = new ArrayList<Listener>());
        list.add(listener);
    }

    public void trigger(String event, Object args) {
        List<Listener> list;
        synchronized (this) {
            list = listeners.containsKey(event) ? new ArrayList<Listener>(listeners.get(event)) : new ArrayList<Listener>();
        }
        for (Listener listener : list) {
            listener.onEvent(args);
        }
    }
}

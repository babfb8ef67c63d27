// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

  private record Handler(Listener listener, Method method) {
  }

  private final List<Handler> handlers = new ArrayList<>();

  public void registerEvents(Listener listener, Plugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
        handlers.add(new Handler(listener, method));
      }
    }
  }

  /** Hands the event to every registered handler that takes its type, in order of registration. */
  public void callEvent(Object event) {
    for (Handler handler : handlers) {
      if (handler.method().getParameterTypes()[0].isInstance(event)) {
        try {
          handler.method().invoke(handler.listener(), event);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Handler " + handler.method() + " failed", e);
        }
      }
    }
  }
}

// Stand-in for the Paper server: its plug-in and services managers, kept in memory.
package standin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;

public class StandInServer implements PluginManager, ServicesManager {

    private final Set<String> enabled = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public boolean isPluginEnabled(String name) { return enabled.contains(name); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void enablePlugin(Plugin plugin) {
        enabled.add(plugin.getName());
        plugin.onEnable();
    }

    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)
                        && method.getParameterTypes()[0] == event.getClass()) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // Rethrown here, while Paper logs a failing handler's error and goes on.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // Replaces any earlier provider and ignores priority, while Paper keeps all providers and
        // answers the highest.
        services.put(service, provider);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        T provider = service.cast(services.get(service));
        return provider == null ? null : new RegisteredServiceProvider<>(provider);
    }
}

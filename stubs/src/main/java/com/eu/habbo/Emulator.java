// Stand-in for the emulator: the parts that the plugin reaches, and a main that plays the host.
package com.eu.habbo;

import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.items.interactions.InteractionGift;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.eu.habbo.plugin.events.users.UserLoginEvent;
import org.mariadb.jdbc.MariaDbDataSource;

import javax.sql.DataSource;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.*;

public class Emulator
{
    public static boolean isReady;
    private static final PluginManager pluginManager = new PluginManager();
    private static final Settings texts = new Settings(), config = new Settings();
    private static final Services services = new Services();
    private static final Queue<Runnable> tasks = new ArrayDeque<>();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static Services getLogging() { return services; }
    public static Services getDatabase() { return services; }
    public static Settings getTexts() { return texts; }
    public static Settings getConfig() { return config; }
    public static Services getGameEnvironment() { return services; }
    public static Services getThreading() { return services; }
    public static int getIntUnixTimestamp() { return (int) (System.currentTimeMillis() / 1000); }

    /** Serves the texts and the config; register keeps a value that is there. */
    public static class Settings
    {
        private final Map<String, String> values = new HashMap<>();

        public void register(String key, String value) { this.values.putIfAbsent(key, value); }
        public String getValue(String key) { return this.values.get(key); }
        public int getInt(String key) { return Integer.parseInt(this.getValue(key)); }
    }

    /** Serves logging, database, game environment and thread pool. */
    public static class Services
    {
        public void logStart(Object line) { System.out.println("[start] " + line); }
        public void logShutdownLine(Object line) { System.out.println("[stop] " + line); }
        public Services getPermissionsManager() { return this; }
        /**
         * Only prints; the emulator's permissions manager reads the permissions from the database
         * again.
         */
        public void reload() { System.out.println("[permissions] reloaded"); }
        /**
         * The delay is ignored: the task is queued and main runs it after the typed line, whereas
         * the emulator's thread pool runs it on another thread after the delay.
         */
        public void run(Runnable task, long delay) { tasks.add(task); }

        public DataSource getDataSource() throws SQLException
        {
            return new MariaDbDataSource(System.getProperty("db.url", "jdbc:mariadb://localhost:3306/test?user=root"));
        }
    }

    public static class PluginManager
    {
        private final Map<Method, EventListener> handlers = new LinkedHashMap<>();

        public void registerEvents(HabboPlugin plugin, EventListener listener)
        {
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class))
                    this.handlers.put(method, listener);
        }

        public void fireEvent(Object event) throws Exception
        {
            for (Map.Entry<Method, EventListener> handler : this.handlers.entrySet())
                if (handler.getKey().getParameterTypes()[0] == event.getClass())
                    handler.getKey().invoke(handler.getValue(), event);
        }
    }

    /** Plays the host: loads the plugin, logs in user 1 with args[0] gifts, runs typed lines. */
    public static void main(String[] args) throws Exception
    {
        Scanner json = new Scanner(Emulator.class.getResourceAsStream("/plugin.json"));
        json.findWithinHorizon("\"main\"\\s*:\\s*\"([^\"]+)\"", 0);
        HabboPlugin plugin = (HabboPlugin) Class.forName(json.match().group(1)).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        pluginManager.fireEvent(new EmulatorLoadedEvent());
        isReady = true;

        Habbo habbo = new Habbo(1);
        int gifts = Integer.parseInt(args[0]);
        for (int id = 1; id <= gifts; id++)
        {
            InteractionGift gift = new InteractionGift(id);
            gift.items.add(new HabboItem(gifts + id));
            habbo.addFurniture(gift);
        }
        pluginManager.fireEvent(new UserLoginEvent(habbo));

        Scanner input = new Scanner(System.in);
        while (input.hasNextLine())
        {
            CommandHandler.handleCommand(habbo.getClient(), input.nextLine());
            while (!tasks.isEmpty())
                tasks.poll().run();
        }
        System.out.println("[inventory] " + Arrays.toString(habbo.getItems().keys()));
        plugin.onDisable();
    }
}

// A stand-in for a Minecraft server: loads a plug-in jar as a server does and runs it from console commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/** The server, its one world, plug-in manager, scheduler and scoreboard manager; time moves only on tick. */
public class StandInServer implements Server, World, PluginManager, BukkitScheduler, ScoreboardManager {
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    public final List<StandInEntity.DroppedItem> items = new ArrayList<>();
    final List<StandInEntity.Fireball> projectiles = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private JavaPlugin plugin;

    /** Usage: java -jar <this jar> <plug-in jar>, then commands on standard input. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
        StandInServer server = start(loader, new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
            // each command prints what came of it
        }
        server.stop();
    }

    /** Reads plugin.yml from the loader, creates its main class and enables it, with plugins/<name>/ in the folder. */
    public static StandInServer start(ClassLoader loader, File folder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        StandInServer server = new StandInServer();
        Bukkit.setServer(server);
        server.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        server.plugin.init(server, name, new File(folder, "plugins/" + name));
        server.plugin.onEnable();
        return server;
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Runs one console command; false once it is stop. */
    public boolean run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "" -> { }
                case "join" -> join(a[1], a.length > 4 ? loc(a, 2) : new Location(this, 0, 64, 0, 0, 0));
                case "quit" -> quit(a[1]);
                case "tp" -> System.out.println(a[1] + " is at " + (player(a[1]).location = loc(a, 2)));
                case "hold" -> System.out.println(a[1] + " holds slot " + (player(a[1]).inventory.held = Integer.parseInt(a[2])));
                case "give" -> {
                    player(a[1]).inventory.slots[Integer.parseInt(a[2])] = new ItemStack(Material.AMETHYST_SHARD);
                    System.out.println(a[1] + " got an amethyst shard in slot " + a[2]);
                }
                case "interact" -> interact(a[1], Action.valueOf(a[2]));
                case "invclick" -> invclick(a[1], Integer.parseInt(a[2]));
                case "drop" -> drop(a[1]);
                case "hit" -> player(a[2]).damage(Double.parseDouble(a[3]), player(a[1]));
                case "damage" -> player(a[1]).damage(Double.parseDouble(a[2]), null);
                case "respawn" -> respawn(a[1]);
                case "fly" -> fly(a[1]);
                case "gamemode" -> System.out.println(a[1] + " is in " + (player(a[1]).gameMode = GameMode.valueOf(a[2].toUpperCase())));
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                // Waits in real time but runs no ticks, whereas a live server goes on ticking
                // about twenty times a second meanwhile.
                case "sleep" -> Thread.sleep((long) (Double.parseDouble(a[1]) * 1000));
                case "show" -> show(a[1]);
                case "items" -> {
                    if (items.isEmpty()) System.out.println("no items");
                    items.forEach(System.out::println);
                }
                case "stop" -> { return false; }
                default -> System.out.println("unknown command: " + a[0]);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            System.out.println(e instanceof IllegalArgumentException || e instanceof IndexOutOfBoundsException
                    ? "bad command: " + e.getMessage() : "error: " + e);
        }
        return true;
    }

    private Location loc(String[] a, int from) {
        boolean turned = a.length > from + 4;
        return new Location(this, Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]),
                turned ? Float.parseFloat(a[from + 3]) : 0, turned ? Float.parseFloat(a[from + 4]) : 0);
    }

    public StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) throw new IllegalArgumentException("unknown player " + name);
        return player;
    }

    public StandInPlayer join(String name, Location location) {
        StandInPlayer player = new StandInPlayer(this, name, location);
        players.put(name, player);
        System.out.println(name + " joined, uuid " + player.getUniqueId());
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        callEvent(new PlayerQuitEvent(player(name)));
        players.remove(name);
        System.out.println(name + " left");
    }

    /** A right-click on a block that the main hand's item doesn't use goes on to the off hand, as on a server. */
    public void interact(String name, Action action) {
        StandInPlayer player = player(name);
        callEvent(new PlayerInteractEvent(player, action, EquipmentSlot.HAND));
        if (action == Action.RIGHT_CLICK_BLOCK) {
            callEvent(new PlayerInteractEvent(player, action, EquipmentSlot.OFF_HAND));
        }
    }

    public void invclick(String name, int slot) {
        StandInPlayer player = player(name);
        // The cursor is always empty here, while on a server it holds whatever the player carries
        // with the mouse.
        InventoryClickEvent event = new InventoryClickEvent(player, player.inventory, slot, player.inventory.slots[slot], new ItemStack(Material.AIR));
        callEvent(event);
        if (event.isCancelled()) {
            System.out.println("click on slot " + slot + " cancelled");
        } else {
            System.out.println(name + " took " + describe(player.inventory.slots[slot]) + " from slot " + slot);
            player.inventory.slots[slot] = null;
        }
    }

    public void drop(String name) {
        StandInPlayer player = player(name);
        ItemStack held = player.inventory.slots[player.inventory.held];
        if (held == null) throw new IllegalArgumentException(name + " holds nothing");
        StandInEntity.DroppedItem item = new StandInEntity.DroppedItem(this, held, player.getLocation());
        PlayerDropItemEvent event = new PlayerDropItemEvent(item);
        callEvent(event);
        if (event.isCancelled()) {
            System.out.println("drop cancelled");
        } else {
            player.inventory.slots[player.inventory.held] = null;
            items.add(item);
            System.out.println(name + " dropped " + item);
        }
    }

    public void respawn(String name) {
        StandInPlayer player = player(name);
        player.health = player.getMaxHealth();
        System.out.println(name + " respawned");
        callEvent(new PlayerRespawnEvent(player));
    }

    public void fly(String name) {
        StandInPlayer player = player(name);
        if (!player.allowFlight) throw new IllegalArgumentException(name + " may not fly");
        PlayerToggleFlightEvent event = new PlayerToggleFlightEvent(player);
        callEvent(event);
        // Every allowed call turns flight on unless cancelled, while a server also fires this
        // event when a flying player stops, and then turns flight off.
        player.flying = !event.isCancelled();
        System.out.println(event.isCancelled() ? "flight toggle cancelled" : name + " is flying");
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due > currentTick) continue;
                if (task.period > 0) task.due += task.period; else tasks.remove(task);
                task.runnable.run();
            }
        }
        System.out.println("tick " + currentTick);
    }

    public void show(String name) {
        StandInPlayer p = player(name);
        System.out.println(name + ": health " + p.health + " of " + p.getMaxHealth() + ", at " + p.location
                + ", velocity " + p.velocity + ", fire " + p.fireTicks + ", fall " + p.fallDistance
                + ", allow-flight " + p.allowFlight + ", flying " + p.flying + ", " + p.gameMode);
        for (PotionEffect e : p.effects.values()) {
            System.out.println("  effect " + e.getType().getName() + " " + e.getAmplifier() + " for " + e.getDuration() + " ticks");
        }
        System.out.println("  held slot " + p.inventory.held);
        for (int slot = 0; slot < p.inventory.slots.length; slot++) {
            if (p.inventory.slots[slot] != null) System.out.println("  slot " + slot + ": " + describe(p.inventory.slots[slot]));
        }
        if (p.scoreboard != null) p.scoreboard.sidebar().forEach(line -> System.out.println("  | " + line));
    }

    static String describe(ItemStack stack) {
        return stack == null ? "nothing" : stack.getType() + (stack.hasItemMeta() ? " \"" + stack.getItemMeta().getDisplayName() + "\"" : "");
    }

    List<StandInEntity> entities() {
        List<StandInEntity> all = new ArrayList<>(players.values());
        all.addAll(items);
        all.addAll(projectiles);
        return all;
    }

    /** Hands the event to each listener method marked @EventHandler that takes its type. */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            // Listeners run in registration order with no event priorities, and only public
            // methods are found, while Bukkit sorts handlers by priority and also registers
            // non-public ones.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // A failing handler aborts the dispatch and the console command here,
                        // while Bukkit logs the error and goes on to the remaining handlers.
                        throw new IllegalStateException("listener " + method + " failed", e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        }
    }

    public PluginManager getPluginManager() { return this; }

    public Collection<StandInPlayer> getOnlinePlayers() { return players.values(); }

    public BukkitScheduler getScheduler() { return this; }

    public ScoreboardManager getScoreboardManager() { return this; }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, 0); }

    /** A delay under one tick runs on the next tick; a period of 0 runs once. */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    public Scoreboard getNewScoreboard() { return new StandInScoreboard(); }

    /**
     * Only prints, while a server sends the particles to nearby players.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        System.out.println("particle " + particle + " x" + count + " at " + location);
    }

    private static class Task implements BukkitTask {
        final Runnable runnable;
        long due;
        final long period;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }
}

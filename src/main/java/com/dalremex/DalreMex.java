/*
 * Plugin entry point. onEnable stores the static instance, writes the default config and builds
 * the player and data managers. It then registers six listeners and starts the one-second passive
 * task. Other classes reach shared state through getInstance and the two manager getters.
 */
package com.dalremex;

import org.bukkit.plugin.java.JavaPlugin;

public class DalreMex extends JavaPlugin {

    private static DalreMex instance;
    private PlayerManager playerManager;
    private DataManager dataManager;

    @Override
    public void onEnable() {
        // Set first, because static helpers such as the ability classes read the config through
        // getInstance.
        instance = this;
        saveDefaultConfig();

        // Both managers exist before any listener or the timer is registered, since those read
        // them through the getters.
        this.playerManager = new PlayerManager();
        this.dataManager = new DataManager(this);

        // Register listeners
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
        getServer().getPluginManager().registerEvents(new GemListener(this), this);
        getServer().getPluginManager().registerEvents(new GemProtectListener(), this);
        getServer().getPluginManager().registerEvents(new MarsDoubleHitListener(), this);
        getServer().getPluginManager().registerEvents(new NeptuneDoubleJumpListener(this), this);
        getServer().getPluginManager().registerEvents(new VenusPassiveListener(this), this);

        // Start passive manager runs every second
        new PassiveManager(this).runTaskTimer(this, 0L, 20L);

        getLogger().info("DalreMex has started!");
    }

    @Override
    public void onDisable() {
        getLogger().info("DalreMex has stopped!");
    }

    public static DalreMex getInstance() {
        return instance;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }
}

/*
 * Keeps a player's saved planet and gem state in step with their session. Join loads or creates
 * the data, death downgrades the victim and upgrades the killer, respawn redraws, and quit saves.
 * Each change refreshes the gem through GemManager and the sidebar through ScoreboardManager, and
 * join and death save immediately through DataManager.
 */
package com.dalremex;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerListener implements Listener {

    private final DalreMex plugin;

    public PlayerListener(DalreMex plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        PlayerManager manager = plugin.getPlayerManager();
        DataManager dataManager = plugin.getDataManager();

        PlayerData data;

        // Saved data is loaded and placed in the player manager. A first-time player gets data
        // from the manager, which is written at once, so their next join takes the load branch.
        if (dataManager.hasPlayerData(player)) {
            data = dataManager.loadPlayerData(player);
            manager.setPlayerData(player, data);
        } else {
            data = manager.getOrCreatePlayerData(player);
            dataManager.savePlayerData(player, data);
        }

        GemManager.updateGem(player, data.getGemLevel());
        ScoreboardManager.updateScoreboard(player, data);
        player.sendMessage("§6Welcome! Your planet is: §e" + data.getPlanet().name());
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player victim = event.getEntity();
        PlayerManager manager = plugin.getPlayerManager();

        // Handle victim death
        PlayerData victimData = manager.getPlayerData(victim);
        // Victim and killer are handled separately, so a killer with no data still leaves the
        // victim's downgrade in place.
        if (victimData != null) {
            victimData.onDeath();
            GemManager.updateGem(victim, victimData.getGemLevel());
            ScoreboardManager.updateScoreboard(victim, victimData);
            plugin.getDataManager().savePlayerData(victim, victimData);
            victim.sendMessage("§cYour gem has been damaged! Level: §e" + victimData.getGemLevel().getDisplayName());
        }

        // Handle killer
        Player killer = victim.getKiller();
        // getKiller is null for deaths not caused by a player, so only player kills upgrade a gem.
        if (killer != null) {
            PlayerData killerData = manager.getPlayerData(killer);
            if (killerData != null) {
                killerData.onKill();
                GemManager.updateGem(killer, killerData.getGemLevel());
                ScoreboardManager.updateScoreboard(killer, killerData);
                plugin.getDataManager().savePlayerData(killer, killerData);
                killer.sendMessage("§aYour gem has grown stronger! Level: §e" + killerData.getGemLevel().getDisplayName());
            }
        }
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        PlayerData data = plugin.getPlayerManager().getPlayerData(player);
        // The five-tick delay runs the refresh after the respawn has completed. The level is read
        // when the task runs, so a change made in between is shown.
        if (data == null) return;

        // Reapply gem after respawn
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            GemManager.updateGem(player, data.getGemLevel());
            ScoreboardManager.updateScoreboard(player, data);
        }, 5L);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        PlayerData data = plugin.getPlayerManager().getPlayerData(player);
        // Data stays in the player manager after quitting; only the save happens here.
        if (data != null) {
            plugin.getDataManager().savePlayerData(player, data);
        }
    }
}

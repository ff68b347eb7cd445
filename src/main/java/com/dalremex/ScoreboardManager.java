/*
 * Builds a per-player sidebar showing planet and gem level, coloured by value, with the title and
 * footer taken from config. Each call creates a fresh scoreboard and assigns it to the player,
 * replacing whatever board they had. Callers can therefore refresh it after any change without
 * clearing old lines.
 */
package com.dalremex;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {

    public static void updateScoreboard(Player player, PlayerData data) {
        FileConfiguration config = DalreMex.getInstance().getConfig();
        String title = config.getString("general.scoreboard-title", "§6§lSOLAR PLUGIN");
        String server = config.getString("general.scoreboard-server", "§7solar.example.com");

        Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective obj = board.registerNewObjective("solar", "dummy", title);
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        String planetColor = getPlanetColor(data.getPlanet());
        String gemColor = getGemColor(data.getGemLevel());

        // The sidebar sorts by score, highest first, so scores 4 to 1 give the order planet, gem,
        // blank, server line.
        obj.getScore("§7Planet: " + planetColor + data.getPlanet().name()).setScore(4);
        obj.getScore("§7Gem: " + gemColor + data.getGemLevel().getDisplayName()).setScore(3);
        // An entry's name is its line text, so the blank spacer uses a reset code plus a space to
        // stay distinct and still show empty.
        obj.getScore("§r ").setScore(2);
        obj.getScore(server).setScore(1);

        player.setScoreboard(board);
    }

    private static String getPlanetColor(Planet planet) {
        return switch (planet) {
            case MERCURY -> "§f";
            case VENUS   -> "§6";
            case EARTH   -> "§a";
            case MARS    -> "§c";
            case SATURN  -> "§e";
            case JUPITER -> "§5";
            case URANUS  -> "§b";
            case NEPTUNE -> "§3";
        };
    }

    /**
     * The switch has no default, so every GemLevel constant must appear here; adding one to the
     * enum breaks compilation until it is given a colour.
     */
    private static String getGemColor(GemLevel level) {
        return switch (level) {
            case SHATTERED                    -> "§4";
            case BIG_CRACKS, LITTLE_CHUNKS    -> "§c";
            case SMALL_CRACKS_LOW,
                 SMALL_CRACKS_HIGH            -> "§e";
            case INTACT_LOW, INTACT_MID,
                 INTACT_HIGH                  -> "§a";
            case ENERGISED                    -> "§d";
        };
    }
}

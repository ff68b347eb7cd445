/*
 * Gives each test a fresh server folder, starts the plug-in there and drives it through console
 * commands, with System.out captured so console lines can be checked. Helpers build saved player
 * entries, find players and their PlayerData, and reread the saved config. A test calls start
 * first, since the other helpers read the server field it sets.
 */
package com.dalremex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Loads the plug-in as the stand-in server does, in a temporary server folder, and drives it with
 * console commands while keeping what the console prints.
 */
abstract class PluginTestBase {

    /**
     * JUnit makes a new empty directory for each test and removes it afterwards, so no saved data
     * carries from one test to the next.
     */
    @TempDir
    Path dir;
    StandInServer server;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * System.out from before the test, put back after each test.
     */
    private PrintStream console;

    @BeforeEach
    void captureConsole() {
        console = System.out;
        // Autoflush on, so printed lines reach the buffer at once.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    /** Writes these lines as plugins/DalreMex/config.yml when there are any, then starts the plug-in. */
    StandInServer start(String... configLines) throws Exception {
        // With no lines no file is written, so the plug-in starts without one and writes its
        // bundled config.
        if (configLines.length > 0) {
            Files.createDirectories(dataFile().getParent());
            Files.writeString(dataFile(), String.join("\n", configLines), StandardCharsets.UTF_8);
        }
        // Reassigns the field, so after server.stop a second start gives a new server in the same
        // folder that reads what the first one saved.
        return server = StandInServer.start(getClass().getClassLoader(), dir.toFile());
    }

    /** A line under player-data: that gives the named player a planet and gem level. */
    static String player(String name, String planet, int level) {
        // Two leading spaces nest the flow mapping under a preceding player-data: line; planet
        // MARS at level 2 ends in {planet: MARS, gem-level: 2}.
        return "  " + uuid(name) + ": {planet: " + planet + ", gem-level: " + level + "}";
    }

    static UUID uuid(String name) {
        // Java's name-based MD5 UUID of "OfflinePlayer:" plus the name, so the same name always
        // gives the same key.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    void run(String... commands) {
        for (String command : commands) server.run(command);
    }

    void useGem(String name) {
        // Holds slot 8, where the gem sits, then right-clicks air.
        run("hold " + name + " 8", "interact " + name + " RIGHT_CLICK_AIR");
    }

    String lastMessage(String name) {
        List<String> messages = player(name).messages;
        // Throws if the player has no messages yet.
        return messages.get(messages.size() - 1);
    }

    StandInPlayer player(String name) {
        return server.player(name);
    }

    PlayerData data(String name) {
        return DalreMex.getInstance().getPlayerManager().getPlayerData(player(name));
    }

    String gemName(String name) {
        return player(name).inventory.slots[8].getItemMeta().getDisplayName();
    }

    YamlConfiguration saved() {
        // Rereads the file on each call, so it sees the latest save; a missing file gives an empty
        // config.
        return YamlConfiguration.loadConfiguration(dataFile().toFile());
    }

    String console() {
        return out.toString(StandardCharsets.UTF_8);
    }

    private Path dataFile() {
        return dir.resolve("plugins/DalreMex/config.yml");
    }
}

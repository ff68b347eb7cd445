// A stand-in for a Minecraft server: a scoreboard with one objective, kept to be shown.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class StandInScoreboard implements Scoreboard, Objective {
    private String title;
    private DisplaySlot slot;
    private final Map<String, Integer> scores = new LinkedHashMap<>();

    public Objective registerNewObjective(String name, String criteria, String displayName) {
        // Replaces any earlier objective, where Bukkit throws on a name already registered.
        title = displayName;
        return this;
    }

    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

    public Score getScore(String entry) { return score -> scores.put(entry, score); }

    /** The sidebar as a player sees it: the title, then the entries by score, highest first. */
    public List<String> sidebar() {
        List<String> lines = new ArrayList<>();
        if (slot != DisplaySlot.SIDEBAR) return lines;
        lines.add(title);
        scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> lines.add(e.getKey()));
        return lines;
    }
}

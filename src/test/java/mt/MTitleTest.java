/*
 * Each test builds a Server in its own temporary folder, loads and enables the plugin, then plays
 * lines and checks the printed text and the files under plugins/MTitle. start must come first,
 * since play needs its server; write may run before it, so a test can seed config files that the
 * plugin reads while enabling.
 */
package mt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;

import mb.net.MyBar;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts MTitle (and MyBar) on the stand-in server as it starts plugins/*.jar, plays console lines
 * and reads what the server prints.
 */
class MTitleTest {

    /**
     * A fresh empty folder for each test, so no config file carries over from one test to the
     * next.
     */
    @TempDir
    File folder;
    /**
     * Collects everything the server prints; play clears it first so each call returns only its
     * own lines' output.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    private String start(boolean myBar, String... lines) throws Exception {
        // Making the Server also points Bukkit's static calls at it; the UTF-8 stream keeps text
        // such as the Korean title intact.
        server = new Server(folder, new PrintStream(out, true, "UTF-8"));
        server.getPluginManager().load(new File("target/classes"));
        if (myBar) {
            server.getPluginManager().load(new File(MyBar.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        }
        server.getPluginManager().enablePlugins();
        String shown = out.toString("UTF-8");
        return shown + play(lines);
    }

    private String play(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            // Each line is followed by one scheduler tick, so delayed tasks advance only as lines
            // are played.
            server.line(line);
        }
        return out.toString("UTF-8");
    }

    private File file(String name) {
        return new File(folder, "plugins/MTitle/" + name);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    private void write(String name, String text) throws IOException {
        file(name).getParentFile().mkdirs();
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static int count(String shown, String text) {
        // Limit -1 keeps trailing empty pieces, so pieces are always occurrences plus one: "a|b|"
        // split on "|" gives a, b and an empty piece, 3 - 1 = 2. Pattern.quote makes brackets and
        // bars literal.
        return shown.split(Pattern.quote(text), -1).length - 1;
    }

    @Test
    void startWithMyBarWritesEveryFileAndTheBanner() throws Exception {
        String shown = start(true);
        assertTrue(shown.contains("Version : §e§l1.0") && shown.contains("Author : §e§l[Sample Author]"), shown);
        assertTrue(shown.contains("MyBar Found") && !shown.contains("Disabling MTitle"), shown);
        assertTrue(read("messages.yml").contains("Reload_Complete:") && read("join.yml").contains("Action-Bar:"));
        assertTrue(read("chat.yml").contains("Name10:") && read("death.yml").contains("Sound_Game:"));
        assertTrue(read("Sound.yml").contains("AMBIENCE_CAVE") && file("variables.yml").exists());
    }

    @Test
    void startWithoutMyBarDisablesMTitle() throws Exception {
        String shown = start(false, "join Steve op", "command Steve mt");
        // Without MyBar, MTitle disables itself while enabling, so no title is sent, the join
        // message stays the server's own and mt is an unknown command.
        assertTrue(shown.contains("NO 'MyBar Found'") && shown.contains("Disabling MTitle"), shown);
        assertFalse(shown.contains("[Steve] title"), shown);
        assertTrue(shown.contains("join message: Steve joined the game") && shown.contains("Unknown command"), shown);
    }

    @Test
    void stopCopiesSoundAndVariablesOutOfTheJarAgain() throws Exception {
        start(true);
        // Content that is no YAML map; after stop both files hold the jar's text again.
        write("Sound.yml", "edited");
        write("variables.yml", "edited");
        server.stop();
        assertTrue(read("Sound.yml").contains("AMBIENCE_CAVE") && read("variables.yml").contains("%online%"));
    }

    @Test
    void mtAnswersOpsAndShowsTheUsageOtherwise() throws Exception {
        start(true, "join Steve op", "join Alex");
        assertTrue(play("command Steve mt").contains("[Steve] message: §6§l[§e§lMTitle§6§l] §e§lType /mt help"));
        assertTrue(play("command Steve mt help").contains("[Steve] message: §6§l[§e§lMTitle§6§l] §e§l/mt reload"));
        // An unknown sub-command answers false, so only the usage from plugin.yml is printed.
        assertEquals("[Steve] message: /mt [help|reload]\n", play("command Steve mt foo"));
        // Alex is no op and holds no permission on this server, so even reload gives him the
        // usage.
        assertEquals("[Alex] message: /mt [help|reload]\n", play("command Alex mt reload"));
        // Changing the test slot's Chat key shows reload re-reads chat.yml: hello then triggers
        // the test title.
        write("chat.yml", read("chat.yml").replace("Chat: test\n", "Chat: hello\n"));
        assertTrue(play("command Steve mt reload").contains("Reload Complete"));
        assertTrue(play("console mt reload").contains("§6§l[§e§lMTitle§6§l] §a§lReload Complete"));
        assertTrue(play("chat Steve hello").contains("[Steve] title: §a§lThis is test"));
    }

    @Test
    void configFilesKeepCurrentValuesAndJoinYmlIsUtf8() throws Exception {
        // A Korean title and a Health that is no number: the title must survive in UTF-8, while
        // the bad Health falls back to 20 and is written back.
        write("join.yml", "Player-Join:\n  Title: '&a안녕 %player%'\n  Health: abc\n");
        write("death.yml", "Player-Death:\n  AutoRespawn: maybe\n  EXP_Drop: lots\n");
        String shown = start(true, "join Steve", "death Steve");
        assertTrue(shown.contains("[Steve] title: §a안녕 Steve |") && shown.contains("[Steve] health: 20.0"), shown);
        // The respawn task runs on the tick after the event, which comes after the death line's
        // own output.
        assertTrue(shown.indexOf("[Steve] exp dropped: 0, keep inventory: true") < shown.indexOf("[Steve] respawn"), shown);
        assertTrue(read("join.yml").contains("Title: '&a안녕 %player%'") && read("join.yml").contains("Health: 20"));
        assertTrue(read("death.yml").contains("AutoRespawn: true") && read("death.yml").contains("EXP_Drop: 0"));
        assertTrue(read("death.yml").contains("Sound_Game: AMBIENCE_THUNDER"));
    }

    @Test
    void joinGreetsTheJoinerOnceAndEveryOnlinePlayer() throws Exception {
        write("join.yml", "Player-Join:\n  Tab-Header: '&eHi %player%'\n  Tab-Footer: foot\n  Action-Bar: '%online% online'\n"
                + "  Bar: '&bBar'\n  Health: 10\n  Sound: LEVEL_UP\n");
        start(true, "join Alex");
        String shown = play("join Steve op");
        assertEquals(1, count(shown, "[Steve] title: §a§lTest Steve | §b§lTest Steve"), shown);
        assertEquals(1, count(shown, "[Steve] health: 10.0"), shown);
        assertEquals(1, count(shown, "[Steve] action bar: §f2 online"), shown);
        assertEquals(1, count(shown, "[MyBar] bar: §bBar (2147483647)"), shown);
        assertEquals(1, count(shown, "[Steve] message: §6§l[§e§lMTitle§6§l] §e§lPlease Check new update"), shown);
        assertEquals(1, count(shown, "join message: §a§lSteve §e§ljoin"), shown);
        for (String name : new String[] {"Alex", "Steve"}) {
            assertTrue(shown.contains("[" + name + "] tab: §eHi " + name + " | foot"), shown);
            assertTrue(shown.contains("[" + name + "] sound: LEVEL_UP"), shown);
        }
        assertFalse(play("join Bob").contains("Please Check new update"));
    }

    @Test
    void chatShowsTheTestSlotAloneOrEachNumberedSlotThatMatches() throws Exception {
        write("chat.yml", "Msg-Title:\n  Name1:\n    Chat: red\n    Title: Red\n  Name2:\n    Chat: blue\n    Title: Blue\n");
        start(true, "join Steve");
        assertEquals("<Steve> nothing\n", play("chat Steve nothing"));
        // Matching ignores case: Red and BLUE hit both slots, and each gives its own title.
        String both = play("chat Steve Red and BLUE");
        assertTrue(both.contains("[Steve] title: Red |") && both.contains("[Steve] title: Blue |"), both);
        String test = play("chat Steve a test in red");
        // red also matches Name1, but a message with test shows the test slot's title alone.
        assertEquals(1, count(test, "title:"), test);
        assertTrue(test.contains("[Steve] title: §a§lThis is test"), test);
    }

    @Test
    void deathTakesDeathYml() throws Exception {
        write("death.yml", "Player-Death:\n  AutoRespawn: false\n  KeepInventory: false\n  EXP_Drop: 7\n  Sound_Game: WOLF_HOWL\n");
        // The chat line gives the scheduler one more tick after the death before respawn is looked
        // for.
        String shown = start(true, "join Steve", "death Steve", "chat Steve x");
        assertTrue(shown.contains("[Steve] sound: WOLF_HOWL") && shown.contains("[Steve] exp dropped: 7, keep inventory: false"), shown);
        assertFalse(shown.contains("respawn"), shown);
    }

    @Test
    void killMessagesTheKillerAlone() throws Exception {
        // Steve is killed by Alex, then Alex dies with no killer: only Alex, the one killer, is
        // messaged.
        String shown = start(true, "join Steve", "join Alex", "death Steve Alex", "death Alex");
        assertEquals(1, count(shown, "message: FUCK YEAH"), shown);
        assertTrue(shown.contains("[Alex] message: FUCK YEAH"), shown);
    }

    @Test
    void aSoundThatNamesNoSoundPrintsTheHandlerErrorAndTheServerGoesOn() throws Exception {
        write("join.yml", "Player-Join:\n  Sound: NOPE\n");
        write("death.yml", "Player-Death:\n  Sound_Game: NOPE\n");
        String shown = start(true, "join Steve", "death Steve", "chat Steve test");
        // A bad sound name makes each handler throw; the server prints the error per event and
        // goes on.
        assertTrue(shown.contains("Could not pass event PlayerJoinEvent to MTitle"), shown);
        assertTrue(shown.contains("Could not pass event PlayerDeathEvent to MTitle"), shown);
        assertEquals(2, count(shown, "No enum constant org.bukkit.Sound.NOPE"), shown);
        assertTrue(shown.contains("[Steve] title: §a§lThis is test"), shown);
    }
}

/*
 * Runs the plugin on the stub Server with a fresh temporary plugins folder per test, where op
 * Alice and then non-op Bob have joined. It checks the greeting, the game mode, the written
 * config, the prefixed join and quit broadcasts, and the joinmsg reload command.
 */
package me.dorterix;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;

public class MainTest {
    Player alice = new Player("Alice", true), bob = new Player("Bob", false), carol = new Player("Carol", false);
    String prefix = "\u00a7bJoinMSG \u00a78>> \u00a7";
    Path config;
    Server server;

    @Before
    public void start() throws Exception {
        Path plugins = Files.createTempDirectory("plugins");
        config = plugins.resolve("JoinMSG/config.yml");
        server = new Server(plugins.toFile());
        server.join(alice);
        server.join(bob);
    }

    @Test
    public void joinGetsMotdAndGameMode() throws Exception {
        assertTrue(bob.messages.containsAll(List.of("Welcome player!\nEnjoy your stay!\n\n\u00a7b:)", "Your game mode has been updated to SURVIVAL")));
        assertTrue(Files.readString(config).matches("(?s)# #+\n.*no-perms: .*"));
    }

    @Test
    public void joinAndLeaveLinesAreBroadcast() throws Exception {
        server.quit(bob);
        // Alice's own join gives her messages 0 to 2, because the stub broadcasts after the
        // handlers run, so Bob's join line lands at 3 and his quit line at 4.
        assertEquals(List.of(prefix + "aBob joined the server!", prefix + "cBob left the server!"), alice.messages.subList(3, 5));
        assertTrue(bob.messages.contains(alice.messages.get(3)) && !bob.messages.contains("Bob joined the game"));
    }

    @Test
    public void reloadRereadsSwitches() throws Exception {
        Files.writeString(config, Files.readString(config).replace("join-message: true", "join-message: false").replace("Config", "All").replace("SURVIVAL", "creative"));
        server.dispatch(bob, "joinmsg");
        server.dispatch(alice, "joinmsg");
        server.join(carol);
        // Bob's refusal follows his three join messages, and Alice's reply follows her four; Carol
        // gets the unprefixed default line because join-message is now false.
        assertEquals(List.of(prefix + "cYou do not have permissions!", "Carol joined the game"), bob.messages.subList(3, 5));
        assertEquals(List.of(prefix + "aAll reloaded!", "Carol joined the game"), alice.messages.subList(4, 6));
        assertTrue(carol.messages.contains("Your game mode has been updated to CREATIVE"));
    }
}

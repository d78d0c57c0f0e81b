/*
 * Drives the plug-in end to end through the stub Server. Each test builds a fresh server over a
 * temporary plug-ins folder, joins players A and B, then dispatches typed command lines and checks
 * the last chat line a sender got. Config tests read Message/config.yml under that folder with
 * SnakeYAML. Expected chat strings are built from ChatColor constants and line(), so a change to
 * any message text or colour must be made in both places.
 */
package com.selrario.message;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MessageTest {
    /**
     * Each test gets its own empty folder, deleted afterwards, so a config.yml written by one test
     * never reaches another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private Player a;
    private Player b;

    /**
     * Must run before any dispatch, since load() enables the plug-in whose commands dispatch looks
     * up.
     */
    private void enable() throws Exception {
        server = new Server();
        server.load(folder.getRoot());
        a = server.join("A");
        b = server.join("B");
    }

    private File config() {
        return new File(folder.getRoot(), "Message/config.yml");
    }

    private static String last(CommandSender sender) {
        // Throws IndexOutOfBoundsException, failing the test, when the sender has received no
        // message at all.
        return sender.messages.get(sender.messages.size() - 1);
    }

    private static String line(String direction, String message) {
        // The leading part is the default MessagePrefix "&7[&6PM&7] " with each &-code turned into
        // the section-sign form that translateAlternateColorCodes('&', ...) gives.
        return "\u00a77[\u00a76PM\u00a77] " + GOLD + "[" + direction + "] " + WHITE + message;
    }

    @Test
    public void enablingWritesConfigDefaults() throws Exception {
        enable();
        assertEquals(Map.of("MessagePrefix", "&7[&6PM&7] ", "AllowSpies", true), new Yaml().load(new FileReader(config())));
    }

    @Test
    public void configFileOverridesDefaults() throws Exception {
        config().getParentFile().mkdirs();
        // Written before enable() so the plug-in reads it while enabling; the final assert also
        // needs the missing MessagePrefix key filled in from the defaults.
        Files.writeString(config().toPath(), "AllowSpies: false\n");
        enable();
        Player spy = server.join("S", "pm.spymode");
        server.dispatch(spy, "/spymode");
        assertEquals(RED + "Spy mode has been currently disabled.", last(spy));
        assertEquals(Map.of("MessagePrefix", "&7[&6PM&7] ", "AllowSpies", false), new Yaml().load(new FileReader(config())));
    }

    @Test
    public void msgReachesBothPlayersAndSpies() throws Exception {
        enable();
        Player spy = server.join("S", "pm.spymode");
        server.dispatch(spy, "/spymode");
        server.dispatch(a, "/msg B hi there");
        assertEquals(line("To B", "hi there"), last(a));
        assertEquals(line("From A", "hi there"), last(b));
        assertEquals(RED + "[SpyMode] (" + GREEN + "A " + RED + "-> " + GREEN + "B" + RED + ") hi there", last(spy));
    }

    @Test
    public void msgErrors() throws Exception {
        enable();
        server.dispatch(a, "/msg B");
        assertEquals(RED + "Correct usage: /msg [player] [message]", last(a));
        server.dispatch(a, "/msg C hi");
        assertEquals(RED + "Player is not online", last(a));
    }

    @Test
    public void replyGoesToLastSenderAndBack() throws Exception {
        enable();
        Player c = server.join("C");
        server.dispatch(a, "/msg B hi");
        // B's last sender is now C, not A, so B's reply must go to C.
        server.dispatch(c, "/msg B hey");
        server.dispatch(b, "/r hello back");
        assertEquals(line("From B", "hello back"), last(c));
        // C's reply target is now B, set by B's /r.
        server.dispatch(c, "/r and again");
        assertEquals(line("From C", "and again"), last(b));
    }

    @Test
    public void replyErrors() throws Exception {
        enable();
        server.dispatch(a, "/r hi");
        assertEquals(RED + "No one has sent you a message", last(a));
        server.dispatch(a, "/r");
        assertEquals(RED + "Correct usage: /r [message]", last(a));
        // The console is not a Player, so /r is refused before any reply lookup.
        server.dispatch(server.console, "/r hi");
        assertEquals("Only players can execute this command", last(server.console));
        server.dispatch(a, "/msg B hi");
        server.quit("A");
        // AB's name still starts with A, so the expected error holds only if /r does not find its
        // target by name prefix.
        server.join("AB");
        server.dispatch(b, "/r hi");
        assertEquals(RED + "Player is not online anymore", last(b));
    }

    @Test
    public void spyModeTogglesOnlyWithPermission() throws Exception {
        enable();
        Player spy = server.join("S", "pm.spymode");
        server.dispatch(spy, "/spymode");
        assertEquals(GREEN + "You have enabled spymode!", last(spy));
        server.dispatch(spy, "/spymode");
        assertEquals(RED + "You have disabled spymode!", last(spy));
        // A joined without pm.spymode.
        server.dispatch(a, "/spymode");
        assertEquals(RED + "You do not have permission to execute this command", last(a));
    }

    @Test
    public void spyModeEndsOnQuit() throws Exception {
        enable();
        server.dispatch(server.join("S", "pm.spymode"), "/spymode");
        server.quit("S");
        // A new Player object under the same name, with the permission, must start with spy mode
        // off, so it receives nothing from the /msg.
        Player spy = server.join("S", "pm.spymode");
        server.dispatch(a, "/msg B hi");
        assertEquals(List.of(), spy.messages);
    }
}

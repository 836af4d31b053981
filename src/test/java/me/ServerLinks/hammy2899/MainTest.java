/*
 * Tests the ServerLinks plug-in end to end: start loads it into a StandInServer over a temporary
 * plugins folder and grants the listed permissions to one player, and type returns the messages
 * that player got for one typed line. Calling start again enables the plug-in anew, so it rereads
 * config.yml from disk.
 */
package me.ServerLinks.hammy2899;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import org.bukkit.plugin.java.StandInServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	static final List<String> NO_PERMISSION = List.of("\u00a7cYou do not have permission to do that command!");
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	/**
	 * Shared with type, which clears and returns this same list, so a result holds only until the
	 * next type call.
	 */
	List<String> sent = new ArrayList<>();
	StandInServer server;
	Path config;

	void start(String... permissions) throws Exception {
		server = new StandInServer(plugins.getRoot(), List.of(permissions), sent::add);
		config = plugins.getRoot().toPath().resolve("ServerLinks/config.yml");
	}
	List<String> type(String line) throws Exception {
		sent.clear();
		server.type(line);
		return sent;
	}
	@Test
	public void enable() throws Exception {
		start();
		assertTrue(Files.readString(config).matches("(?s)Command: links\nTitle: '&7--=\\[&cServerLinks&7]=--'\nLinks: .*Website.*Store.*Staff-App.*"));
		Files.writeString(config, "Command: info\nTitle: t\nLinks: [a]");
		start("serverlinks.links");
		// The second start reads the config edited on disk, giving title t and one link a.
		assertEquals(List.of("t", "a"), type("/info"));
	}
	@Test
	public void links() throws Exception {
		start("serverlinks.links");
		assertEquals("\u00a77--=[\u00a7cServerLinks\u00a77]=--", type("/LINKS a").get(0));
		// The title plus three default links, with the extra argument a having no effect.
		assertEquals(4, sent.size());
		assertEquals(List.of("Unknown command."), type("/linksx"));
		start();
		assertEquals(List.of(), type("/links"));
	}
	@Test
	public void help() throws Exception {
		start("serverlinks.help");
		assertEquals("\u00a7a/links\u00a78 - \u00a77Shows the links", type("/sl").get(4));
		start();
		assertEquals(NO_PERMISSION, type("/serverlinks"));
	}
	@Test
	public void add() throws Exception {
		start("serverlinks.add", "serverlinks.links");
		assertEquals("\u00a7cYou need to enter the link you want to add! ", type("/sl add").get(0));
		type("/sl reload now");
		type("/sl add &6Store: x");
		// The added text keeps a trailing space and shows as the fifth line, after the title and
		// the three default links.
		assertTrue(Files.readString(config).contains("'&6Store: x '"));
		assertEquals("\u00a76Store: x ", type("/links").get(4));
		start();
		assertEquals(NO_PERMISSION, type("/sl add x"));
	}
	@Test
	public void reload() throws Exception {
		start("serverlinks.reload", "serverlinks.links");
		Files.writeString(config, Files.readString(config).replace("links", "info"));
		// Renaming the command on disk has no effect until /sl reload.
		assertEquals(List.of("Unknown command."), type("/info"));
		type("/sl reload");
		assertEquals(4, type("/info").size());
		start();
		assertEquals(NO_PERMISSION, type("/sl reload"));
	}
	@Test
	public void usage() throws Exception {
		start();
		assertEquals(List.of("/sl [add <link>|reload]"), type("/sl nope"));
	}
}

// Stand-in for a server and its console, which loads this plug-in and reads lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Only an exact name matches here (ignoring case); Bukkit's getPlayer also falls back to an
	 * online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command((String) name));
		}
		server.pluginManager.plugins.put((String) yml.get("name"), plugin);
		plugin.onEnable();
		World world = new World();
		CommandSender console = new CommandSender("CONSOLE", true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] w = line.trim().split(" +");
			if(w[0].equals("join")) {
				server.players.put(w[1].toLowerCase(), new Player(w[1], w.length > 2 && w[2].equals("op"), new Location(world, 0.5, 64, 0.5, 0, 0)));
			} else if(w[0].equals("quit")) {
				server.players.remove(w[1].toLowerCase());
			} else if(w[0].equals("move")) {
				Player p = server.getPlayer(w[1]);
				Location from = p.getLocation();
				Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), from.getYaw(), from.getPitch());
				server.pluginManager.callEvent(new PlayerMoveEvent(p, from, to));
				if(p.getLocation() == from) p.teleport(to);
				System.out.println(p.getName() + " is at " + p.getLocation().getX() + " " + p.getLocation().getY() + " " + p.getLocation().getZ());
			} else if(w[0].equals("as")) {
				dispatch(plugin, server.getPlayer(w[1]), Arrays.copyOfRange(w, 2, w.length));
			} else {
				dispatch(plugin, console, w);
			}
		}
		plugin.onDisable();
	}

	private static void dispatch(JavaPlugin plugin, CommandSender sender, String[] w) {
		Command cmd = plugin.getCommand(w[0]);
		if(cmd == null) {
			sender.sendMessage("Unknown command.");
		} else {
			cmd.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}
}

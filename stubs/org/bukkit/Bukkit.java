// Stand-in for the Bukkit API: holds the server.
package org.bukkit;

public class Bukkit {
	private static Server server;
	public static Server getServer() { return server; }
	public static void setServer(Server s) { server = s; }
}

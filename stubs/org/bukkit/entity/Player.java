// Stand-in for the Bukkit API: the UUID comes from the name, as on an offline-mode server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location;
	public Player(String name, boolean op, Location location) { super(name, op); this.location = location; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }
	public Location getLocation() { return location; }
	public void teleport(Location to) { location = to; }
}

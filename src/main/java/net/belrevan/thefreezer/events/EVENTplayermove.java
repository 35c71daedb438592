/*
 * Pulls a frozen player back to the centre of the block they are leaving whenever a move crosses
 * into another X or Z block.
 */
package net.belrevan.thefreezer.events;

import net.belrevan.thefreezer.misc.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EVENTplayermove implements Listener {
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		if(Utils.returnFrozenList().contains(e.getPlayer().getUniqueId())) {
			Location fromLoc = e.getFrom();
			Location toLoc = e.getTo();
			
			double x = Math.floor(fromLoc.getX());
			double z = Math.floor(fromLoc.getZ());
			
			// Only horizontal block changes count, so looking around, jumping and falling pass.
			// For example, x 10.3 to 10.9 stays in block 10, but 10.9 to 11.1 snaps back to x
			// 10.5.
			if(Math.floor(toLoc.getX()) != x || Math.floor(toLoc.getZ()) != z) {
				x = x + 0.5;
				z = z + 0.5;
				e.getPlayer().teleport(new Location(fromLoc.getWorld(), x, fromLoc.getY(), z, fromLoc.getYaw(), fromLoc.getPitch()));
				e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 You're currently frozen!"));
			}
		}
	}
	
}

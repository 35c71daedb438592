/*
 * Holds static state shared by the commands and the move listener: the chat prefix and the
 * in-memory list of frozen player UUIDs.
 */
package net.belrevan.thefreezer.misc;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

public class Utils {
	
	private static ArrayList<UUID> frozenList = new ArrayList<UUID>();
	
	public static Plugin returnInstance() {
		return Bukkit.getServer().getPluginManager().getPlugin("TheFreezer");
	}
	
	public static String returnPrefix() {
		return ChatColor.translateAlternateColorCodes('&', "&b&lTheFreezer &8&l»");
	}
	
	/**
	 * Returns the live list, so a caller's add, remove or clear changes the shared state directly.
	 */
	public static ArrayList<UUID> returnFrozenList() {
		return frozenList;
	}
	
}

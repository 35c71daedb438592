/*
 * Handles /freeze by checking the permission, requiring exactly one player name, resolving it to
 * an online player and adding that player's UUID to the shared frozen list, which the move
 * listener then enforces. Every path returns true, so the server never prints the command's
 * default usage text, and errors are reported through the plugin's own prefixed messages.
 */
package net.belrevan.thefreezer.commands;

import net.belrevan.thefreezer.misc.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDFreeze implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("freeze")) {
			if(!sender.hasPermission("thefreezer.freeze")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 You do not have the sufficient permissions to freeze players!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The permission node required is: &b&othefreezer.freeze"));
				return true;
			}
			// Zero arguments, or two or more, fall through to the usage message below.
			if(args.length == 1) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				// A null result means no online player matched args[0].
				if(target == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The target player is invalid or is offline!"));
				} else {
					// Checking before adding keeps the list free of duplicates, so a single remove
					// in thaw is enough to unfreeze the player.
					if(Utils.returnFrozenList().contains(target.getUniqueId())) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The target player is already frozen!"));
					} else {
						Utils.returnFrozenList().add(target.getUniqueId());
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The target player, &b" + target.getName() + "&3, has been frozen!"));
						// The target is told who froze them, using the sender's name.
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 You have been frozen by &b" + sender.getName() + "&3!"));
					}
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 You have provided an incorrect number of arguments!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The correct usage for this command is: &b&o/freeze <player>"));
			}
		}
		
		return true;
	}
	
}

/*
 * Handles /thaw as the mirror of /freeze: it checks the permission, requires exactly one player
 * name, resolves it to an online player and removes that player's UUID from the shared frozen
 * list, so the move listener stops pinning them. Every path returns true, so the server's default
 * usage text is never shown, and failures get the plugin's own prefixed messages.
 */
package net.belrevan.thefreezer.commands;

import net.belrevan.thefreezer.misc.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDThaw implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("thaw")) {
			if(!sender.hasPermission("thefreezer.thaw")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 You do not have the sufficient permissions to thaw players!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The permission node required is: &b&othefreezer.thaw"));
				return true;
			}
			// Any argument count other than one leads to the usage message below.
			if(args.length == 1) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				if(target == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The target player is invalid or is offline!"));
				} else {
					// A player who is not in the list is reported as already thawed, and the list
					// is left unchanged.
					if(!Utils.returnFrozenList().contains(target.getUniqueId())) {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The target player is already thawed!"));
					} else {
						// This removes by UUID object rather than by index, and it takes out the
						// single entry that freeze guarantees.
						Utils.returnFrozenList().remove(target.getUniqueId());
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The target player, &b" + target.getName() + "&3, has been thawed!"));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 You have been thawed by &b" + sender.getName() + "&3!"));
					}
				}
			} else {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 You have provided an incorrect number of arguments!"));
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.returnPrefix() + "&3 The correct usage for this command is: &b&o/thaw <player>"));
			}
		}
		
		return true;
	}
	
}

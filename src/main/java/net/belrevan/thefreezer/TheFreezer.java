/*
 * Wires the plugin together at startup: binds the freeze and thaw commands to their executors and
 * registers the move listener, all of which share the frozen-UUID list in Utils.
 */
package net.belrevan.thefreezer;

import net.belrevan.thefreezer.commands.CMDFreeze;
import net.belrevan.thefreezer.commands.CMDThaw;
import net.belrevan.thefreezer.events.EVENTplayermove;
import net.belrevan.thefreezer.misc.Utils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class TheFreezer extends JavaPlugin {

	@Override
	public void onEnable() {
		// Commands
		this.getCommand("freeze").setExecutor(new CMDFreeze());
		this.getCommand("thaw").setExecutor(new CMDThaw());
		// Events
		Bukkit.getServer().getPluginManager().registerEvents(new EVENTplayermove(), this);
	}

	@Override
	public void onDisable() {
		// Frozen state exists only in memory, so it is lost whenever the plugin is disabled.
		Utils.returnFrozenList().clear();
	}

}

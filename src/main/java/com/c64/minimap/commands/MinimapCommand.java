/*
 * Handles /minimap for players. "on" records the choice through MapManager and puts a fresh map
 * item in the off hand, while "off" records the opposite and empties the off hand only when it
 * holds the minimap. Any other argument, or any count other than one, gets the usage message. Tab
 * completion offers "on" and "off", filtered by the lowercased first argument.
 */
package com.c64.minimap.commands;

import com.c64.minimap.SimpleMinimap;
import com.c64.minimap.manager.MapManager;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Switches the minimap on and off for the player who runs /minimap; holds no state.
 */
public class MinimapCommand implements CommandExecutor, TabCompleter {

    private static final List<String> ARGUMENTS = List.of("on", "off");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A console or any other non-player sender only gets the players_only message; returning
        // true marks the command as handled.
        if (!(sender instanceof Player player)) {
            sender.sendMessage(SimpleMinimap.MESSAGES.getString("players_only"));
            return true;
        }

        // With no arguments or more than one, the argument becomes "", which matches neither
        // branch and falls through to usage. Matching is case sensitive, so "ON" also gets usage.
        String argument = args.length == 1 ? args[0] : "";

        if (argument.equals("on")) {
            MapManager.setMapEnabled(player, true);
            // The new map item goes into the off hand without a check, so whatever was held there
            // is replaced.
            player.getInventory().setItemInOffHand(
                    MapManager.newMapItem(player.getWorld()));
            player.sendMessage(SimpleMinimap.MESSAGES.getString("enabled"));
        } else if (argument.equals("off")) {
            MapManager.setMapEnabled(player, false);

            // only the minimap is taken away, any other item stays in the off hand
            if (MapManager.isMapItem(player.getInventory().getItemInOffHand())) {
                player.getInventory().setItemInOffHand(new ItemStack(Material.AIR));
            }
            player.sendMessage(SimpleMinimap.MESSAGES.getString("disabled"));
        } else {
            player.sendMessage(SimpleMinimap.MESSAGES.getString("usage"));
        }

        // Every branch returns true, so the server never adds its own usage line after the
        // messages sent here.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1) {
            return List.of();
        }

        // For example, "O" lowercases to "o" and keeps both words, while "oN" becomes "on" and
        // keeps only "on".
        return ARGUMENTS.stream()
            .filter((argument) -> argument.startsWith(args[0].toLowerCase()))
            .toList();
    }
}

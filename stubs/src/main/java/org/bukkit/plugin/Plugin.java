// Stand-in for the Bukkit API, not the real one: only what the plug-in and the server use.
package org.bukkit.plugin;

public interface Plugin {
}

// Stand-in of the scripting API, not the game client: a plug-in whose loop the client calls every tick.
package net.unethicalite.api.plugins;

import net.runelite.client.plugins.Plugin;

public abstract class LoopedPlugin extends Plugin
{
	public abstract int loop();
}

// Stand-in of the scripting API, not the game client: the local player that the runner and tests place.
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public class Players
{
	public static Player local;

	public static Player getLocal()
	{
		return local;
	}
}

// Stand-in of the client API, not the game client: a non-player character.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends SceneEntity
{
	public NPC(String name, WorldPoint location, String... actions)
	{
		super(name, location, actions);
	}
}

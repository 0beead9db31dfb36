// Stand-in of the client API, not the game client: an object on a tile, a bank booth or a door.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject extends SceneEntity
{
	public TileObject(String name, WorldPoint location, String... actions)
	{
		super(name, location, actions);
	}
}

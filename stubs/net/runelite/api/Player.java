// Stand-in of the client API, not the game client: the local player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player
{
	public WorldPoint location;
	public int animation = -1;
	public int graphic = -1;

	public Player(WorldPoint location)
	{
		this.location = location;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public int getAnimation()
	{
		return animation;
	}

	public int getGraphic()
	{
		return graphic;
	}

	public boolean isAnimating()
	{
		return animation != -1;
	}
}

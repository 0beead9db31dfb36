// Stand-in of the client API, not the game client: a rectangle of tiles on one plane.
package net.runelite.api.coords;

import net.runelite.api.NPC;

public class WorldArea
{
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int plane;

	public WorldArea(int x, int y, int width, int height, int plane)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.plane = plane;
	}

	public boolean contains(WorldPoint point)
	{
		return point.getPlane() == plane
			&& point.getX() >= x && point.getX() < x + width
			&& point.getY() >= y && point.getY() < y + height;
	}

	public boolean contains(NPC npc)
	{
		return contains(npc.getWorldLocation());
	}

	public WorldPoint toWorldPoint()
	{
		return new WorldPoint(x, y, plane);
	}
}

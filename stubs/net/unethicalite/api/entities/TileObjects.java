// Stand-in of the scripting API, not the game client: the objects around the player.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.SceneEntity;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class TileObjects
{
	public static final List<TileObject> objects = new ArrayList<>();

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return SceneEntity.nearest(objects, Players.getLocal().getWorldLocation(), filter);
	}

	public static TileObject getNearest(String... names)
	{
		return getNearest(Players.getLocal().getWorldLocation(), names);
	}

	public static TileObject getNearest(WorldPoint from, String... names)
	{
		return SceneEntity.nearest(objects, from, object -> Arrays.asList(names).contains(object.getName()));
	}
}

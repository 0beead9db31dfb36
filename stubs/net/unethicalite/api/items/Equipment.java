// Stand-in of the scripting API, not the game client: what the player wears.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Item;

public class Equipment
{
	public static final List<Item> items = new ArrayList<>();

	public static boolean contains(int... ids)
	{
		return getFirst(ids) != null;
	}

	public static Item getFirst(int... ids)
	{
		return Items.first(items, Items.ids(ids));
	}
}

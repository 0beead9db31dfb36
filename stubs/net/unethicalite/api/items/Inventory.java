// Stand-in of the scripting API, not the game client: the player's inventory.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Item;

public class Inventory
{
	public static final List<Item> items = new ArrayList<>();

	public static boolean contains(int... ids)
	{
		return contains(Items.ids(ids));
	}

	public static boolean contains(String... names)
	{
		return contains(Items.names(names));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(Items.ids(ids));
	}

	public static Item getFirst(String... names)
	{
		return getFirst(Items.names(names));
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return Items.first(items, filter);
	}

	public static List<Item> getAll()
	{
		return new ArrayList<>(items);
	}

	public static List<Item> getAll(String... names)
	{
		return items.stream().filter(Items.names(names)).collect(Collectors.toList());
	}

	public static int getCount(int... ids)
	{
		return getCount(Items.ids(ids));
	}

	public static int getCount(Predicate<Item> filter)
	{
		return items.stream().filter(filter).mapToInt(item -> item.quantity).sum();
	}
}

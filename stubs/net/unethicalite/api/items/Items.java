// Stand-in of the scripting API, not the game client: what the inventory, the bank and the equipment share.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Item;

class Items
{
	static Predicate<Item> ids(int... ids)
	{
		return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
	}

	static Predicate<Item> names(String... names)
	{
		return item -> Arrays.asList(names).contains(item.getName());
	}

	static Item first(List<Item> items, Predicate<Item> filter)
	{
		return items.stream().filter(filter).findFirst().orElse(null);
	}

	static void add(List<Item> items, int id, int quantity)
	{
		Item stack = first(items, ids(id));
		if (stack == null)
		{
			items.add(new Item(id, quantity));
		}
		else
		{
			// Any item merges into one stack here, whereas in the game only stackable items share
			// a slot.
			stack.quantity += quantity;
		}
	}

	static int take(List<Item> items, Item stack, int quantity)
	{
		int taken = Math.min(quantity, stack.quantity);
		stack.quantity -= taken;
		if (stack.quantity == 0)
		{
			items.remove(stack);
		}
		return taken;
	}
}

// Stand-in of the scripting API, not the game client: the bank; a withdrawal moves items into the inventory.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Item;

public class Bank
{
	public static final List<Item> items = new ArrayList<>();
	public static boolean open;

	public enum WithdrawMode
	{
		DEFAULT,
		NOTED
	}

	public static boolean isOpen()
	{
		return open;
	}

	public static void close()
	{
		open = false;
		System.out.println("bank closed");
	}

	public static boolean contains(int... ids)
	{
		return contains(Items.ids(ids));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return Items.first(items, filter) != null;
	}

	public static void withdraw(int id, int amount, WithdrawMode mode)
	{
		withdraw(Items.ids(id), amount, mode);
	}

	public static void withdraw(Predicate<Item> filter, int amount, WithdrawMode mode)
	{
		Item stack = Items.first(items, filter);
		if (!open || stack == null)
		{
			return;
		}
		int taken = Items.take(items, stack, amount);
		// The mode is only printed: noted withdrawals land under the unnoted id, whereas the game
		// gives the noted item.
		Items.add(Inventory.items, stack.getId(), taken);
		System.out.println("bank: withdrew " + taken + " x " + stack.getName() + " " + mode);
	}

	public static void withdrawAll(int id, WithdrawMode mode)
	{
		withdraw(id, Integer.MAX_VALUE, mode);
	}
}

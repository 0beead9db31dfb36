// Stand-in of the scripting API, not the game client: the Grand Exchange, where every offer fills at once.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.GrandExchangeOffer;
import net.runelite.api.Item;

public class GrandExchange
{
	private static final int COINS = 995;
	public static final List<GrandExchangeOffer> offers = new ArrayList<>();
	public static boolean open;
	public static boolean selling;
	public static int itemId;
	public static int quantity;
	public static int price;

	public static boolean isOpen()
	{
		return open;
	}

	public static void open()
	{
		open = true;
		System.out.println("grand exchange opened");
	}

	public static void openBank()
	{
		Bank.open = true;
		System.out.println("grand exchange bank opened");
	}

	public static boolean buy(int id, int amount, int offerPrice)
	{
		itemId = id;
		quantity = amount;
		price = offerPrice;
		Item coins = Inventory.getFirst(COINS);
		if (!open || coins == null || coins.quantity < amount * offerPrice)
		{
			return false;
		}
		Items.take(Inventory.items, coins, amount * offerPrice);
		offers.add(new GrandExchangeOffer(id, new Item(id, amount)));
		System.out.println("grand exchange: bought " + amount + " x " + id + " at " + offerPrice);
		return true;
	}

	public static void sell(int id)
	{
		selling = true;
		itemId = id;
		quantity = Inventory.getCount(id);
		System.out.println("grand exchange: selling " + id);
	}

	public static void confirm()
	{
		Item stack = Inventory.getFirst(itemId);
		if (!selling || stack == null)
		{
			return;
		}
		int sold = Items.take(Inventory.items, stack, quantity);
		offers.add(new GrandExchangeOffer(itemId, new Item(COINS, sold * price)));
		selling = false;
		System.out.println("grand exchange: sold " + sold + " x " + itemId + " at " + price);
	}

	public static List<GrandExchangeOffer> getOffers()
	{
		return offers;
	}

	public static void abortOffer(int id)
	{
		// Aborting drops the offer with its result, so coins or items already taken are not
		// returned; in the game an aborted offer's remainder waits to be collected.
		offers.removeIf(offer -> offer.getItemId() == id);
		System.out.println("grand exchange: aborted " + id);
	}

	public static boolean canCollect()
	{
		return !offers.isEmpty();
	}

	public static void collect()
	{
		offers.forEach(offer -> Items.add(Inventory.items, offer.result.getId(), offer.result.quantity));
		offers.clear();
		System.out.println("grand exchange: collected");
	}

	public static boolean isSelling()
	{
		return selling;
	}

	public static int getItemId()
	{
		return itemId;
	}

	public static int getQuantity()
	{
		return quantity;
	}

	public static void setQuantity(int amount)
	{
		quantity = amount;
	}

	public static int getPrice()
	{
		return price;
	}

	public static void setPrice(int offerPrice)
	{
		price = offerPrice;
	}
}

// Stand-in of the client API, not the game client: a stack of one item; its name comes from the ItemManager catalogue, else from its id.
package net.runelite.api;

import net.runelite.client.game.ItemManager;
import net.unethicalite.api.items.Inventory;

public class Item
{
	private final int id;
	public int quantity;
	public int interactions;

	public Item(int id, int quantity)
	{
		this.id = id;
		this.quantity = quantity;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return ItemManager.catalogue.getOrDefault(id, "item " + id);
	}

	public void interact(String action)
	{
		interactions++;
		System.out.println("item " + this + ": " + action);
	}

	public void drop()
	{
		Inventory.items.remove(this);
		System.out.println("item " + this + ": dropped");
	}

	@Override
	public String toString()
	{
		return quantity + " x " + getName();
	}
}

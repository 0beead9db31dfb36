// Stand-in of the client API, not the game client: an offer that filled at once and holds what is to be collected.
package net.runelite.api;

public class GrandExchangeOffer
{
	private final int itemId;
	/**
	 * RuneLite's GrandExchangeOffer is an interface with no result field.
	 */
	public final Item result;

	public GrandExchangeOffer(int itemId, Item result)
	{
		this.itemId = itemId;
		this.result = result;
	}

	public int getItemId()
	{
		return itemId;
	}
}

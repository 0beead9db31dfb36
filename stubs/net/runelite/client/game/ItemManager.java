// Stand-in of the client API, not the game client: item facts from a catalogue of names that the runner and tests fill.
package net.runelite.client.game;

import java.util.HashMap;
import java.util.Map;
import net.runelite.api.ItemComposition;

public class ItemManager
{
	public static final Map<Integer, String> catalogue = new HashMap<>();

	public ItemComposition getItemComposition(int itemId)
	{
		String name = catalogue.get(itemId);
		return name == null ? null : new ItemComposition(name);
	}
}

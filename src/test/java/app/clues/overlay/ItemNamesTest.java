/*
 * Checks that ItemNames returns the name the ItemManager catalogue holds for an id.
 */
package app.clues.overlay;

import static org.junit.Assert.assertEquals;

import net.runelite.client.StandInClient;
import net.runelite.client.game.ItemManager;
import org.junit.Test;

public class ItemNamesTest
{
	@Test
	public void getItemNameAsksTheItemManager()
	{
		StandInClient.resetWorld();
		ItemManager.catalogue.put(1129, "Leather body");

		assertEquals("Leather body", new ItemNames(new ItemManager()).getItemName(1129));
	}
}

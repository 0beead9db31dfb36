/*
 * Checks GeTrader's selling, trade queuing and offer button click against the reset test world.
 */
package app.clues.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.StandInClient;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import org.junit.Before;
import org.junit.Test;

public class GeTraderTest
{
	@Before
	public void setUp()
	{
		StandInClient.resetWorld();
	}

	@Test
	public void sellFromInventorySellsEachListedItemAtOneCoin()
	{
		// Twenty of one item sold at one coin each leave 20 coins and none of the item.
		Inventory.items.add(new Item(1511, 20));

		GeTrader.sellFromInventory(List.of(1511));

		assertFalse(Inventory.contains(1511));
		assertEquals(20, Inventory.getCount(StandInClient.COINS));
	}

	@Test
	public void runTradesQueuesTheListRubsTheRingAndOpensTheExchangeBank()
	{
		// These lists are static and resetWorld does not clear them, so they are emptied here to
		// hold only this call's entry.
		GeTrader.itemIds.clear();
		GeTrader.quantities.clear();
		GeTrader.prices.clear();
		Players.local = new Player(new WorldPoint(3222, 3218, 0));
		Equipment.items.add(new Item(ConstantTables.bankTableW[0], 1));

		// One Coordinate of id, quantity and price becomes one entry at the same index in each of
		// the three parallel lists.
		GeTrader.runTrades(new ArrayList<>(List.of(new Coordinate(1129, 2, 500))));

		assertEquals(List.of(1129), GeTrader.itemIds);
		assertEquals(List.of(2), GeTrader.quantities);
		assertEquals(List.of(500), GeTrader.prices);
		// The first worn ring from bankTableW is rubbed once; the player ends at GeTrader.home
		// with the bank open.
		assertEquals(1, Equipment.getFirst(ConstantTables.bankTableW).interactions);
		assertEquals(GeTrader.home, Players.getLocal().getWorldLocation());
		assertTrue(Bank.isOpen());
	}

	@Test
	public void clickWidgetClicksTheOfferButton()
	{
		Widget[] buttons = new Widget[12];
		buttons[11] = new Widget("button", null);
		// The offer widget is child 2 of group 465, and its child 11 is the button that must be
		// clicked.
		Widgets.groups.put(465, new Widget("exchange", null, null, null, new Widget("offer", null, buttons)));

		GeTrader.clickWidget();

		assertEquals(1, buttons[11].interactions);
	}
}

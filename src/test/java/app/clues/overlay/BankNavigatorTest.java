/*
 * Checks BankNavigator against the test world that resetWorld rebuilds before each test: player at
 * the Grand Exchange bank, empty containers, bank closed. Results are read back from public world
 * state such as item counts and interaction counters.
 */
package app.clues.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.StandInClient;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;
import org.junit.Before;
import org.junit.Test;

public class BankNavigatorTest
{
	@Before
	public void setUp()
	{
		StandInClient.resetWorld();
	}

	@Test
	public void walkToBankWearsClueGearAndReachesTheBankFromAfarOrTheFountainFromWestVarrock()
	{
		// From Lumbridge, the walk first interacts once with the carried clue gear, then ends
		// inside the bank area. The same call from the west of Varrock stops at the fountain
		// instead.
		Players.local = new Player(new WorldPoint(3222, 3218, 0));
		Item body = new Item(ClueItems.tableWestVarrock[0], 1);
		Inventory.items.add(body);

		BankNavigator.walkToBank(BankLocation.GRAND_EXCHANGE_BANK);
		assertEquals(1, body.interactions);
		assertTrue(BankLocation.GRAND_EXCHANGE_BANK.getArea().contains(Players.getLocal().getWorldLocation()));

		Players.local = new Player(new WorldPoint(3140, 3450, 0));
		BankNavigator.walkToBank(BankLocation.GRAND_EXCHANGE_BANK);
		assertEquals(Locations.fountain, Players.getLocal().getWorldLocation());
	}

	@Test
	public void openNearestBankOpensTheGrandExchangeBank()
	{
		BankNavigator.openNearestBank();
		assertTrue(Bank.isOpen());
	}

	@Test
	public void openNearestBankNearTheSouthEastBankWithNoBankerLoadedLeavesTheBankClosed()
	{
		// A plane 1 tile near the south-east bank with no NPCs registered, so there is nothing to
		// open the bank with.
		Players.local = new Player(new WorldPoint(3044, 4973, 1));

		BankNavigator.openNearestBank();

		assertFalse(Bank.isOpen());
	}

	@Test
	public void withdrawFormsTakeTheAmountsTheyName()
	{
		Bank.open = true;
		Bank.items.addAll(List.of(new Item(1, 10), new Item(2, 10), new Item(3, 10)));

		// Counts add up per id: one each from withdrawEachOne plus three from
		// withdrawAllWithAmount gives 4. For id 3, five noted plus two gives 7, and id 9 is not
		// banked, so nothing is taken.
		BankNavigator.withdrawEachOne(new int[]{1, 2});
		BankNavigator.withdrawAllWithAmount(new int[]{1, 2}, 3);
		assertEquals(4, Inventory.getCount(1));
		assertEquals(4, Inventory.getCount(2));

		BankNavigator.withdrawNoted(3, 5);
		BankNavigator.withdrawIfBanked(3, 2);
		BankNavigator.withdrawIfBanked(9, 1);
		assertEquals(7, Inventory.getCount(3));
		assertFalse(Inventory.contains(9));
	}

	@Test
	public void withdrawUntilInInventoryStopsAtTheFirstItemTakenAndClosesTheDialog()
	{
		Bank.open = true;
		Bank.items.addAll(List.of(new Item(2, 10), new Item(3, 10)));
		Dialog.pages.add(new Dialog.Page(false, true));

		// Id 1 is not banked, so id 2 is the first taken, two of it, and id 3 is left in the bank.
		BankNavigator.withdrawUntilInInventory(new int[]{1, 2, 3}, 2);

		assertEquals(2, Inventory.getCount(2));
		assertFalse(Inventory.contains(3));
		assertFalse(Dialog.isOpen());
	}
}

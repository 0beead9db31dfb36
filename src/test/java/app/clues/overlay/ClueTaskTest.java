/*
 * Drives ClueTask.execute through its two modes: with active false it runs the between-rounds
 * restock, and with active true it runs the clue solver. Each test starts from the reset test
 * world, with the energy item named in the catalogue and set as Clues.energyItemId. The player
 * begins at the Grand Exchange bank unless a test moves them.
 */
package app.clues.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.StandInClient;
import net.runelite.client.game.ItemManager;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.input.Mouse;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.plugins.logout.Clues;
import org.junit.Before;
import org.junit.Test;

public class ClueTaskTest
{
	private static final int ENERGY = 3008;
	private static final WorldPoint LUMBRIDGE = new WorldPoint(3222, 3218, 0);

	@Before
	public void setUp()
	{
		StandInClient.resetWorld();
		ItemManager.catalogue.put(ENERGY, "Energy potion(4)");
		Clues.energyItemId = ENERGY;
		Clues.itemNames = new ItemNames(new ItemManager());
		// active is static and outlives a test, so every test sets it.
		ClueTask.active = false;
		Vars.varps.put(281, 1000);
	}

	@Test
	public void betweenRoundsCountsTheOpenedCasketAndRestocksTheEnergyItem()
	{
		// Starting in Lumbridge forces the walk to the bank. One call then counts the casket,
		// withdraws one of the three energy items, closes the bank and leaves the helper ready.
		Players.local = new Player(LUMBRIDGE);
		Bank.items.add(new Item(ENERGY, 3));
		Clues.casketOpened = true;
		Clues.clueTotal = 0;

		ClueTask.execute();

		assertEquals(1, Clues.clueTotal);
		assertFalse(Clues.casketOpened);
		assertTrue(BankLocation.GRAND_EXCHANGE_BANK.getArea().contains(Players.getLocal().getWorldLocation()));
		assertEquals(1, Inventory.getCount(ENERGY));
		assertFalse(Bank.isOpen());
		assertTrue(ClueHelper.isReady());
	}

	@Test
	public void solverTakesMissingGearFromTheBankThenWalksToThePlace()
	{
		ClueTask.active = true;
		// A nonzero start shows that the solver zeroes the count.
		Clues.casketsCounted = 1;
		Inventory.items.add(new Item(2677, 1));
		for (int id : ClueItems.tableWestVarrock)
		{
			Bank.items.add(new Item(id, 1));
		}

		// The first call only fetches gear from the bank. The second, made at the bank 51 tiles
		// from the step, walks to the step's tile.
		ClueTask.execute();
		assertTrue(MusicTabHelper.hasAllItems(ClueItems.tableWestVarrock));
		assertEquals(0, Clues.casketsCounted);

		ClueTask.execute();
		assertEquals(new WorldPoint(3185, 3436, 0), Players.getLocal().getWorldLocation());
	}

	@Test
	public void solverPerformsEachKindOfStepAtItsPlace()
	{
		ClueTask.active = true;
		Widget[] emoteSlots = new Widget[13];
		for (int i = 0; i < emoteSlots.length; i++)
		{
			emoteSlots[i] = new Widget("emote " + i, new Point(i, i));
		}
		// Emote slot widgets go in group 216; step 2677's action clicks slot 4.
		Widgets.groups.put(216, new Widget("emotes", null, null, null, new Widget("slots", null, emoteSlots)));
		for (int id : ClueItems.tableWestVarrock)
		{
			// Gear is worn instead of carried, which hasAllItems also counts, so the inventory
			// holds only the clue.
			Equipment.items.add(new Item(id, 1));
		}
		solveAt(2677, new WorldPoint(3185, 3436, 0));
		assertEquals(1, emoteSlots[4].interactions);

		Widget song = new Widget("Harmony", new Point(40, 50));
		Widget current = new Widget("current", null, new Widget("playing", new Point(5, 5)));
		Widgets.groups.put(239, new Widget("music", null, current, null, null, null, null, null, new Widget("list", null, song)));
		solveAt(2679, LUMBRIDGE);
		assertEquals(song.getClickPoint(), Mouse.clicked);

		NPC hans = new NPC("Hans", new WorldPoint(3222, 3219, 0), "Talk-to");
		NPCs.npcs.add(hans);
		solveAt(2680, new WorldPoint(3221, 3219, 0));
		assertEquals(1, hans.interactions);
	}

	/**
	 * The inventory is cleared so only this clue matches, and the player stands on the step's
	 * tile, so a single call runs the action.
	 */
	private static void solveAt(int clueId, WorldPoint place)
	{
		Inventory.items.clear();
		Inventory.items.add(new Item(clueId, 1));
		Players.local = new Player(place);
		ClueTask.execute();
	}
}

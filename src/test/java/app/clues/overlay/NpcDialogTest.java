/*
 * Checks NpcDialog's talking, option choosing and dialog detection. Hans is registered six tiles
 * east of the player's starting tile at the Grand Exchange bank, and each test adds the dialog
 * pages it needs to Dialog.pages.
 */
package app.clues.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.StandInClient;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;
import org.junit.Before;
import org.junit.Test;

public class NpcDialogTest
{
	private static final String[] OPTIONS = {"Yes"};
	private NPC hans;

	@Before
	public void setUp()
	{
		StandInClient.resetWorld();
		Vars.varps.put(281, 1000);
		hans = new NPC("Hans", new WorldPoint(3170, 3487, 0), "Talk-to");
		NPCs.npcs.add(hans);
	}

	@Test
	public void talkToNpcWalksUpToTheNpcAndTalks()
	{
		NpcDialog.talkToNpc("Hans", OPTIONS, false);

		// The walk ends on Hans's own tile, and he is talked to exactly once.
		assertEquals(hans.getWorldLocation(), Players.getLocal().getWorldLocation());
		assertEquals(1, hans.interactions);
	}

	@Test
	public void talkToNpcInAnOpenDialogChoosesTheOptionThenContinues()
	{
		// An options page offering "No" and "Yes" is already open, so the wanted option is picked
		// and the next page continued, with no new Talk-to.
		Dialog.pages.add(new Dialog.Page(false, false, "No", "Yes"));
		Dialog.pages.add(new Dialog.Page(true, false));

		NpcDialog.talkToNpc("Hans", OPTIONS, false);

		assertFalse(Dialog.isOpen());
		assertEquals(0, hans.interactions);
	}

	@Test
	public void talkToNpcWithOptionsTalksWithoutWalking()
	{
		NpcDialog.talkToNpcWithOptions("Hans", OPTIONS);

		// Unlike talkToNpc, this form leaves the player where they are, even though Hans is six
		// tiles away.
		assertEquals(StandInClient.GRAND_EXCHANGE_BANK, Players.getLocal().getWorldLocation());
		assertEquals(1, hans.interactions);
	}

	@Test
	public void continueDialogWithNpcRunsTheWholeDialog()
	{
		// Four pages in a row must all be worked through so that no dialog is left open.
		Dialog.pages.add(new Dialog.Page(true, false));
		Dialog.pages.add(new Dialog.Page(false, false, "Yes"));
		Dialog.pages.add(new Dialog.Page(false, false));
		Dialog.pages.add(new Dialog.Page(false, true));

		NpcDialog.continueDialogWithNpc("Hans", OPTIONS);

		assertFalse(Dialog.isOpen());
	}

	@Test
	public void chooseOrContinueLeavesAnUnlistedOptionOpen()
	{
		Dialog.pages.add(new Dialog.Page(false, false, "No"));

		// "No" is not among OPTIONS, so the options page is left as it is.
		NpcDialog.chooseOrContinue(OPTIONS);

		assertTrue(Dialog.isViewingOptions());
	}

	@Test
	public void isWidgetVisibleLooksForAVisibleDialogWidget()
	{
		// Child 0 of group 231 decides the answer: absent gives false, visible gives true, hidden
		// gives false.
		assertFalse(NpcDialog.isWidgetVisible());

		Widget chat = new Widget("chat", null);
		Widgets.groups.put(231, new Widget("npc chat", null, chat));
		assertTrue(NpcDialog.isWidgetVisible());

		chat.visible = false;
		assertFalse(NpcDialog.isWidgetVisible());
	}
}

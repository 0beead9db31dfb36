/*
 * Checks the music tab and emote helpers against widget trees built by each test: group 239 for
 * the music tab, 162 for the chat box and 216 for emotes.
 */
package app.clues.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.runelite.api.Item;
import net.runelite.api.Point;
import net.runelite.api.widgets.Widget;
import net.runelite.client.StandInClient;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.input.Mouse;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Tab;
import net.unethicalite.api.widgets.Tabs;
import net.unethicalite.api.widgets.Widgets;
import org.junit.Before;
import org.junit.Test;

public class MusicTabHelperTest
{
	@Before
	public void setUp()
	{
		StandInClient.resetWorld();
	}

	@Test
	public void playMusicTrackOpensTheTabSearchesAndClicksTheSong()
	{
		Widget song = new Widget("Harmony", new Point(40, 50));
		Widget other = new Widget("Autumn Voyage", new Point(40, 70));
		Widget current = new Widget("current", null, new Widget("playing", new Point(5, 5)));
		// Group 239 holds the now-playing widget at child 0 and the song list at child 6. The list
		// puts a different track before the wanted one.
		Widgets.groups.put(239, new Widget("music", null, current, null, null, null, null, null, new Widget("list", null, other, song)));
		Widgets.groups.put(162, new Widget("chatbox", null, new Widget[38]));
		// Child 37 of the chat box is the search field the track name is typed into.
		Widgets.groups.get(162).getChildren()[37] = new Widget("search", null);

		MusicTabHelper.playMusicTrack("Harmony");

		assertTrue(Tabs.isOpen(Tab.MUSIC));
		assertEquals("Harmony", Keyboard.typed);
		// The wanted song's own click point is the one clicked, not the other track's.
		assertEquals(song.getClickPoint(), Mouse.clicked);
	}

	@Test
	public void playMusicTrackClosesACoveringDialogAndWaitsWhileTheMusicTabIsNotLoaded()
	{
		Tabs.open(Tab.MUSIC);
		// The tab is open but group 239 is absent, so the test only checks that the covering
		// dialog gets closed.
		Dialog.pages.add(new Dialog.Page(true, false));

		MusicTabHelper.playMusicTrack("Harmony");

		assertFalse(Dialog.isOpen());
	}

	@Test
	public void hasAllItemsCountsCarriedAndWornItems()
	{
		Inventory.items.add(new Item(1, 1));
		Equipment.items.add(new Item(2, 1));

		assertTrue(MusicTabHelper.hasAllItems(new int[]{1, 2}));
		// Id 1 carried and id 2 worn both count; id 3 is held nowhere, so the second set fails.
		assertFalse(MusicTabHelper.hasAllItems(new int[]{1, 3}));
	}

	@Test
	public void dialogSlotPerformsTheEmoteThenContinuesTheDialog()
	{
		Widget[] slots = new Widget[16];
		slots[15] = new Widget("emote", null);
		Widgets.groups.put(216, new Widget("emotes", null, null, null, new Widget("slots", null, slots)));

		MusicTabHelper.selectDialogSlot15();
		assertEquals(1, slots[15].interactions);

		// With a dialog open, the same call continues it instead of clicking the emote again, so
		// the count stays at 1.
		Dialog.pages.add(new Dialog.Page(true, false));
		MusicTabHelper.selectDialogSlot15();
		assertEquals(1, slots[15].interactions);
		assertFalse(Dialog.isOpen());
	}
}

/*
 * Runs the Clues plugin through start, one loop and shutdown, loaded the way StandInClient loads
 * it. Settings come from the clues.properties resource on the test classpath.
 */
package net.unethicalite.plugins.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.clues.overlay.ClueOverlay;
import app.clues.overlay.ClueTask;
import com.google.inject.Guice;
import com.google.inject.Injector;
import net.runelite.api.Item;
import net.runelite.client.StandInClient;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CluesTest
{
	@Before
	public void setUp()
	{
		StandInClient.resetWorld();
		ClueTask.active = false;
	}

	@After
	public void tearDown()
	{
		// The override is a JVM-wide system property, so it is cleared to keep it from reaching
		// later tests.
		System.clearProperty("energyItemId");
	}

	@Test
	public void startRegistersOverlayReadsSettingsAndLoopRunsTheTaskUntilShutDown() throws Exception
	{
		Injector injector = Guice.createInjector();
		OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
		// The overlay manager taken from this injector must be the one injected into the plugin
		// for the overlay count below to be 1.
		Clues plugin = StandInClient.load(injector, Clues.class);

		plugin.startUp();
		assertEquals(1, overlayManager.getOverlays().size());
		assertTrue(overlayManager.getOverlays().get(0) instanceof ClueOverlay);
		// These expected values come from clues.properties, not from code.
		assertTrue(Clues.openCaskets);
		assertEquals(3008, Clues.energyItemId);

		ItemManager.catalogue.put(3008, "Energy potion(4)");
		Bank.items.add(new Item(3008, 2));
		// After resetWorld the player is already at the bank, so one loop withdraws one of the two
		// energy items.
		plugin.loop();
		assertEquals(1, Inventory.getCount(3008));

		plugin.shutDown();
		assertTrue(overlayManager.getOverlays().isEmpty());
		assertTrue(Clues.stopping);
	}

	@Test
	public void systemPropertyOverridesTheSettingsFile() throws Exception
	{
		System.setProperty("energyItemId", "12625");
		StandInClient.load(Guice.createInjector(), Clues.class).startUp();
		assertEquals(12625, Clues.energyItemId);
	}
}

// Stand-in of the game client's start, not the client: it sets up a small world, loads the plug-in the way the
// client does, and for the number of ticks given calls its loop and renders its overlays, printing what happened.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.game.ItemManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.input.Mouse;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.GrandExchange;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.quests.Quests;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Tabs;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.plugins.logout.Clues;

public class StandInClient
{
	public static final WorldPoint GRAND_EXCHANGE_BANK = new WorldPoint(3164, 3487, 0);
	public static final int COINS = 995;

	public static void main(String[] args) throws Exception
	{
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 5;
		Injector injector = Guice.createInjector();
		OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
		Clues plugin = load(injector, Clues.class);
		resetWorld();
		plugin.startUp();
		System.out.println("started: open caskets " + Clues.openCaskets + ", energy item " + Clues.energyItemId);
		ItemManager.catalogue.put(Clues.energyItemId, "Energy potion(4)");
		Bank.items.add(new Item(Clues.energyItemId, 5));
		Bank.items.add(new Item(COINS, 100000));
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
		// Calls loop back to back and ignores its result, which in the client is the delay in
		// milliseconds before the next call.
		for (int tick = 1; tick <= ticks; tick++)
		{
			System.out.println("-- tick " + tick + ": player at " + Players.getLocal().getWorldLocation()
				+ ", inventory " + Inventory.getAll());
			try
			{
				plugin.loop();
			}
			catch (RuntimeException e)
			{
				report("loop", e);
			}
			for (Overlay overlay : overlayManager.getOverlays())
			{
				try
				{
					System.out.println("overlay rendered: " + overlay.render(image.createGraphics()));
				}
				catch (RuntimeException e)
				{
					report("overlay", e);
				}
			}
			System.out.println("status " + Clues.status + ", clues " + Clues.counter + ", caskets " + Clues.clueTotal);
		}
		plugin.shutDown();
		System.out.println("stopped: " + overlayManager.getOverlays().size() + " overlays left");
	}

	public static <T extends Plugin> T load(Injector injector, Class<T> type) throws Exception
	{
		T plugin = type.getDeclaredConstructor().newInstance();
		injector.createChildInjector(binder -> binder.bind(type).toInstance(plugin));
		return plugin;
	}

	public static void resetWorld()
	{
		Players.local = new Player(GRAND_EXCHANGE_BANK);
		Arrays.asList(Inventory.items, Bank.items, Equipment.items, NPCs.npcs, TileObjects.objects,
			GrandExchange.offers, Dialog.pages).forEach(List::clear);
		Arrays.asList(ItemManager.catalogue, Vars.varbits, Vars.varps, Quests.states, Widgets.groups).forEach(Map::clear);
		ItemManager.catalogue.put(COINS, "Coins");
		Bank.open = false;
		GrandExchange.open = false;
		GrandExchange.selling = false;
		Movement.runEnergy = 100;
		Tabs.open = null;
		Keyboard.typed = null;
		Mouse.clicked = null;
		Time.ticks = 0;
	}

	private static void report(String where, RuntimeException e)
	{
		System.out.println(where + " threw " + e);
		Arrays.stream(e.getStackTrace()).limit(3).forEach(frame -> System.out.println("    at " + frame));
	}
}

/*
 * Plugin entry point. startUp stamps the start time, reads openCaskets and energyItemId from the
 * clues.properties resource, and registers the overlay; the client then calls loop, which runs one
 * ClueTask step. shutDown raises stopping and removes the overlay. The public static fields are
 * the state shared with the overlay package, and counters such as clueTotal are not reset on
 * restart.
 */
package net.unethicalite.plugins.logout;

import app.clues.overlay.ClueOverlay;
import app.clues.overlay.ClueTask;
import app.clues.overlay.ItemNames;
import com.google.inject.Inject;

import java.io.InputStream;
import java.util.Properties;

import net.runelite.client.game.ItemManager;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.plugins.LoopedPlugin;

@PluginDescriptor(name = "Clues")
public class Clues extends LoopedPlugin
{
	public static long startTime;
	public static int clueTotal;
	public static int counter;
	public static String status;
	public static boolean openCaskets;
	public static int energyItemId;
	public static boolean casketOpened;
	public static boolean stopping;
	public static int casketsCounted;
	public static ItemNames itemNames;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private ClueOverlay overlay;

	@Inject
	private ItemManager itemManager;

	@Override
	public void startUp() throws Exception
	{
		startTime = System.currentTimeMillis();
		Properties settings = new Properties();
		// If the resource is absent, getResourceAsStream gives null and load throws, so startUp
		// fails before the overlay is added.
		try (InputStream in = Clues.class.getResourceAsStream("/clues.properties"))
		{
			settings.load(in);
		}
		// A system property of the same name wins over the file. If neither is set, openCaskets
		// becomes false, while energyItemId fails with NumberFormatException.
		openCaskets = Boolean.parseBoolean(System.getProperty("openCaskets", settings.getProperty("openCaskets")));
		energyItemId = Integer.parseInt(System.getProperty("energyItemId", settings.getProperty("energyItemId")));
		itemNames = new ItemNames(itemManager);
		stopping = false;
		overlayManager.add(overlay);
	}

	@Override
	public void shutDown()
	{
		stopping = true;
		overlayManager.remove(overlay);
	}

	@Override
	public int loop()
	{
		ClueTask.execute();
		// The returned number is the pause in milliseconds before the next loop call.
		return 100;
	}
}

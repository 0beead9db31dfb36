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
	public static String cachedName;
	public static boolean openCaskets;
	public static int k_2;
	public static boolean g;
	public static boolean d;
	public static int j;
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
		try (InputStream in = Clues.class.getResourceAsStream("/clues.properties"))
		{
			settings.load(in);
		}
		openCaskets = Boolean.parseBoolean(System.getProperty("openCaskets", settings.getProperty("openCaskets")));
		k_2 = Integer.parseInt(System.getProperty("energyItemId", settings.getProperty("energyItemId")));
		itemNames = new ItemNames(itemManager);
		d = false;
		overlayManager.add(overlay);
	}

	@Override
	public void shutDown()
	{
		d = true;
		overlayManager.remove(overlay);
	}

	@Override
	public int loop()
	{
		ClueTask.execute();
		return 100;
	}
}

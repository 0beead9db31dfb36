/*
 * A fixed tile, where BankNavigator's walk ends when it starts in the west of Varrock.
 */
package app.clues.overlay;

import net.runelite.api.coords.WorldPoint;

public class Locations
{
	public static final WorldPoint fountain = new WorldPoint(3212, 3428, 0);
}

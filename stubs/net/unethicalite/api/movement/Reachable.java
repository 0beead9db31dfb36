// Stand-in of the scripting API, not the game client: an NPC is in reach within one tile on the same plane.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

public class Reachable
{
	public static boolean isInteractable(NPC npc)
	{
		return Players.getLocal().getWorldLocation().distanceTo(npc.getWorldLocation()) <= 1;
	}
}

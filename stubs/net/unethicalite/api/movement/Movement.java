// Stand-in of the scripting API, not the game client: a walk arrives at once.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

public class Movement
{
	public static int runEnergy = 100;

	public static boolean walkTo(WorldPoint destination)
	{
		Players.getLocal().location = destination;
		System.out.println("walked to " + destination);
		return true;
	}

	public static boolean walkTo(BankLocation bank)
	{
		return walkTo(bank.getArea().toWorldPoint());
	}

	public static int getRunEnergy()
	{
		return runEnergy;
	}
}

// Stand-in of the scripting API, not the game client: the banks that the plug-in walks to, each with its area.
package net.unethicalite.api.movement.pathfinder.model;

import net.runelite.api.coords.WorldArea;

public enum BankLocation
{
	GRAND_EXCHANGE_BANK(new WorldArea(3159, 3483, 12, 12, 0)),
	VARROCK_WEST_BANK(new WorldArea(3180, 3433, 6, 14, 0)),
	FALADOR_WEST_BANK(new WorldArea(2943, 3368, 5, 6, 0)),
	FALADOR_EAST_BANK(new WorldArea(3009, 3353, 10, 6, 0)),
	CASTLE_WARS_BANK(new WorldArea(2438, 3082, 6, 6, 0)),
	BARBARIAN_OUTPOST_BANK(new WorldArea(2533, 3572, 6, 6, 0)),
	SHANTAY_PASS_BANK(new WorldArea(3305, 3119, 5, 5, 0));

	private final WorldArea area;

	BankLocation(WorldArea area)
	{
		this.area = area;
	}

	public WorldArea getArea()
	{
		return area;
	}
}

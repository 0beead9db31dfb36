// Stand-in of the scripting API, not the game client: the NPCs around the player.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.NPC;
import net.runelite.api.SceneEntity;

public class NPCs
{
	public static final List<NPC> npcs = new ArrayList<>();

	public static NPC getNearest(Predicate<NPC> filter)
	{
		return SceneEntity.nearest(npcs, Players.getLocal().getWorldLocation(), filter);
	}

	public static NPC getNearest(String... names)
	{
		return getNearest(npc -> Arrays.asList(names).contains(npc.getName()));
	}

	public static List<NPC> getAll(String... names)
	{
		return npcs.stream()
			.filter(npc -> Arrays.asList(names).contains(npc.getName()))
			.sorted(Comparator.comparingInt(npc -> Players.getLocal().getWorldLocation().distanceTo(npc.getWorldLocation())))
			.collect(Collectors.toList());
	}
}

// Stand-in of the client API, not the game client: what NPCs and objects share, a name, a place and actions.
package net.runelite.api;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.coords.WorldPoint;

public abstract class SceneEntity
{
	private final String name;
	private final WorldPoint location;
	private final List<String> actions;
	public int interactions;

	protected SceneEntity(String name, WorldPoint location, String... actions)
	{
		this.name = name;
		this.location = location;
		this.actions = Arrays.asList(actions);
	}

	public String getName()
	{
		return name;
	}

	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public boolean hasAction(String... actions)
	{
		return Arrays.stream(actions).anyMatch(this.actions::contains);
	}

	/**
	 * Only counts the call and prints it; in the client, interact sends the chosen menu action to
	 * the game.
	 */
	public void interact(String action)
	{
		interactions++;
		System.out.println(name + " at " + location + ": " + action);
	}

	public static <T extends SceneEntity> T nearest(List<T> entities, WorldPoint from, Predicate<T> filter)
	{
		return entities.stream()
			.filter(filter)
			.min(Comparator.comparingInt(entity -> from.distanceTo(entity.getWorldLocation())))
			.orElse(null);
	}
}

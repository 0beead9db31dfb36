// Stand-in of the scripting API, not the game client: waiting only counts ticks; a wait for a condition checks it once.
package net.unethicalite.api.commons;

import java.util.function.BooleanSupplier;

public class Time
{
	public static int ticks;

	public static boolean sleepTicks(int count)
	{
		ticks += count;
		return true;
	}

	/**
	 * The timeout is ignored here; the real call keeps polling until it passes.
	 */
	public static boolean sleepUntil(BooleanSupplier condition, int timeout)
	{
		ticks++;
		return condition.getAsBoolean();
	}
}

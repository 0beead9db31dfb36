// Stand-in of the scripting API, not the game client: a click keeps the last point clicked.
package net.unethicalite.api.input;

import net.runelite.api.Point;

public class Mouse
{
	public static Point clicked;

	/**
	 * The left flag is ignored here; the real click uses it to pick the mouse button.
	 */
	public static void click(int x, int y, boolean left)
	{
		clicked = new Point(x, y);
		System.out.println("clicked " + x + ", " + y);
	}
}

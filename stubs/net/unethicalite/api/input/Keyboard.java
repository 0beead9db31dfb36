// Stand-in of the scripting API, not the game client: typing keeps the last text typed.
package net.unethicalite.api.input;

public class Keyboard
{
	public static String typed;

	/**
	 * sendEnter is ignored here; the real call also presses Enter when it is true.
	 */
	public static void type(String text, boolean sendEnter)
	{
		typed = text;
		System.out.println("typed " + text);
	}
}

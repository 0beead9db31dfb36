// Stand-in of the scripting API, not the game client: which side panel tab is open.
package net.unethicalite.api.widgets;

public class Tabs
{
	public static Tab open;

	public static boolean isOpen(Tab tab)
	{
		return open == tab;
	}

	public static void open(Tab tab)
	{
		open = tab;
		System.out.println("tab opened: " + tab);
	}
}

// Stand-in of the client API, not the game client: a plug-in that the client starts and stops.
package net.runelite.client.plugins;

public abstract class Plugin
{
	public void startUp() throws Exception
	{
	}

	public void shutDown() throws Exception
	{
	}
}

// Stand-in of the scripting API, not the game client: the side panel tabs that the plug-in opens.
package net.unethicalite.api.widgets;

public enum Tab
{
	MUSIC
}

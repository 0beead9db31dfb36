// Stand-in of the client API, not the game client: the quests that the plug-in asks about.
package net.runelite.api;

public enum Quest
{
	/**
	 * Only one constant here; RuneLite's Quest enum lists every quest.
	 */
	THE_GRAND_TREE
}

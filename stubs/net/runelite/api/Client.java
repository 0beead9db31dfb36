// Stand-in of the client API, not the game client: the client that the plug-in is handed; it calls nothing on it.
package net.runelite.api;

/**
 * An empty class here; RuneLite's Client is an interface with many methods.
 */
public class Client
{
}

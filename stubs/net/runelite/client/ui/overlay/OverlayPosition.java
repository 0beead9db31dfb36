// Stand-in of the client API, not the game client: where an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	ABOVE_CHATBOX_RIGHT
}

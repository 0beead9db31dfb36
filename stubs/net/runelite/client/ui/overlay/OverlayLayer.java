// Stand-in of the client API, not the game client: in which layer an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ALWAYS_ON_TOP
}

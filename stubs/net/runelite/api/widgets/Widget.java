// Stand-in of the client API, not the game client: an interface element with its children.
package net.runelite.api.widgets;

import net.runelite.api.Point;

public class Widget
{
	private final String text;
	private final Point clickPoint;
	private final Widget[] children;
	public boolean visible = true;
	public int interactions;

	public Widget(String text, Point clickPoint, Widget... children)
	{
		this.text = text;
		this.clickPoint = clickPoint;
		this.children = children;
	}

	public Widget getChild(int index)
	{
		return index < children.length ? children[index] : null;
	}

	public Widget[] getChildren()
	{
		return children;
	}

	public String getText()
	{
		return text;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public Point getClickPoint()
	{
		return clickPoint;
	}

	/**
	 * Only counts the call and prints the action, where the client's widget sends a menu action to
	 * the game.
	 */
	public void interact(String action)
	{
		interactions++;
		System.out.println("widget " + text + ": " + action);
	}
}

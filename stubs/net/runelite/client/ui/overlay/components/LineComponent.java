// Stand-in of the client API, not the game client: one line of a panel, a text on the left and one on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Objects;

public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;

	private LineComponent(String left, String right)
	{
		this.left = Objects.toString(left, "");
		this.right = Objects.toString(right, "");
	}

	public static Builder builder()
	{
		return new Builder();
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// Unlike RuneLite, no colour is set, and the right text follows the left by 10 pixels
		// instead of being right-aligned.
		FontMetrics metrics = graphics.getFontMetrics();
		int rightX = metrics.stringWidth(left) + 10;
		graphics.drawString(left, 0, metrics.getAscent());
		graphics.drawString(right, rightX, metrics.getAscent());
		return new Dimension(rightX + metrics.stringWidth(right), metrics.getHeight());
	}

	public static class Builder
	{
		private String left;
		private String right;

		public Builder left(String left)
		{
			this.left = left;
			return this;
		}

		public Builder right(String right)
		{
			this.right = right;
			return this;
		}

		public LineComponent build()
		{
			return new LineComponent(left, right);
		}
	}
}

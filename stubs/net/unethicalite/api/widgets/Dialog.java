// Stand-in of the scripting API, not the game client: an open dialog is a list of pages, the first one showing.
package net.unethicalite.api.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Dialog
{
	public static final List<Page> pages = new ArrayList<>();

	public static class Page
	{
		private final boolean npc;
		private final boolean input;
		private final List<String> options;

		public Page(boolean npc, boolean input, String... options)
		{
			this.npc = npc;
			this.input = input;
			this.options = Arrays.asList(options);
		}
	}

	private static Page page()
	{
		return pages.isEmpty() ? null : pages.get(0);
	}

	public static boolean isOpen()
	{
		return page() != null;
	}

	public static boolean canContinue()
	{
		return isOpen() && !page().input && page().options.isEmpty();
	}

	public static boolean canContinueNPC()
	{
		return canContinue() && page().npc;
	}

	public static boolean isViewingOptions()
	{
		return isOpen() && !page().options.isEmpty();
	}

	public static boolean isEnterInputOpen()
	{
		return isOpen() && page().input;
	}

	public static boolean chooseOption(String... options)
	{
		for (String option : options)
		{
			if (isViewingOptions() && page().options.contains(option))
			{
				// Choosing only drops the showing page so the next one in the list shows; the
				// client clicks the option and the game decides what follows.
				pages.remove(0);
				System.out.println("dialog: chose " + option);
				return true;
			}
		}
		return false;
	}

	public static void continueSpace()
	{
		if (canContinue())
		{
			pages.remove(0);
			System.out.println("dialog: continued");
		}
	}

	public static void close()
	{
		pages.clear();
		System.out.println("dialog closed");
	}
}

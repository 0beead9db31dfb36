// Stand-in of the scripting API, not the game client: the interface, one root widget a group.
package net.unethicalite.api.widgets;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.runelite.api.widgets.Widget;

public class Widgets
{
	public static final Map<Integer, Widget> groups = new HashMap<>();

	public static List<Widget> get(int group)
	{
		Widget root = groups.get(group);
		return root == null ? List.of() : Arrays.asList(root.getChildren());
	}

	public static Widget get(int group, int child)
	{
		Widget root = groups.get(group);
		return root == null ? null : root.getChild(child);
	}

	public static Widget get(int group, int child, int grandchild)
	{
		Widget parent = get(group, child);
		return parent == null ? null : parent.getChild(grandchild);
	}
}

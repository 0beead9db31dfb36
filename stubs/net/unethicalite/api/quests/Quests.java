// Stand-in of the scripting API, not the game client: the player's quest states.
package net.unethicalite.api.quests;

import java.util.EnumMap;
import java.util.Map;
import net.runelite.api.Quest;
import net.runelite.api.QuestState;

public class Quests
{
	public static final Map<Quest, QuestState> states = new EnumMap<>(Quest.class);

	public static QuestState getState(Quest quest)
	{
		return states.getOrDefault(quest, QuestState.NOT_STARTED);
	}
}

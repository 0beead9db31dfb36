/*
 * Item id pairs that ClueSolver uses as the gear for the two table clue steps.
 */
package app.clues.overlay;

public class ClueItems
{
	// leather body, leather chaps
	public static final int[] tableWestVarrock = {1129, 1095};
	// iron full helm, iron platebody
	public static final int[] tableFaladorSouth = {1153, 1115};
}

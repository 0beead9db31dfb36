/*
 * Ring item ids from five charges down to one; GeTrader rubs the first one worn.
 */
package app.clues.overlay;

public class ConstantTables
{
	// ring of wealth (5) to (1)
	public static final int[] bankTableW = {11980, 11982, 11984, 11986, 11988};
}

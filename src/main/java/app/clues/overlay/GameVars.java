/*
 * Reads a varp value by id through the Vars API.
 */
package app.clues.overlay;

import net.unethicalite.api.game.Vars;

public class GameVars {
    public static int get(int varp) {
        return Vars.getVarp(varp);
    }
}

/*
 * Small static helpers: elapsed time and number formatting, current run energy and a random int.
 */
package app.clues.overlay;

import java.util.concurrent.ThreadLocalRandom;

import net.unethicalite.api.movement.Movement;

public class ClueUtil {
    /**
     * Hours are not wrapped into days; 3,725,000 ms gives 3725 s and "1:02:05".
     */
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatNumber(int number) {
        return String.format("%,d", number);
    }

    public static double getRunEnergy() {
        return Movement.getRunEnergy();
    }

    /**
     * Both bounds are included, because nextInt excludes its upper bound.
     */
    public static int randomBetween(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }
}

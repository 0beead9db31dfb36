/*
 * Prepares for the next clue round. reset counts a casket flagged as opened. Then, while the
 * energy item is missing, it opens the Grand Exchange bank and withdraws one. The static ready
 * flag stays false until the item is held and the bank is closed, so reset is repeated each loop
 * until isReady turns true.
 */
package app.clues.overlay;

import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.plugins.logout.Clues;

public class ClueHelper {
    private static boolean ready;

    public static boolean isReady() {
        return ready;
    }

    public static void reset() {
        if (Clues.casketOpened) {
            Clues.clueTotal += 1;
            Clues.casketOpened = false;
        }
        if (!Inventory.contains(Clues.energyItemId)) {
            ready = false;
            if (openExchangeBank()) {
                BankNavigator.withdrawIfBanked(Clues.energyItemId, 1);
            }
        }
        // Checked again instead of using else, so a withdrawal made just above makes the helper
        // ready in the same call.
        if (Inventory.contains(Clues.energyItemId)) {
            if (Bank.isOpen()) {
                Bank.close();
            }
            ready = true;
        }
    }

    static boolean openExchangeBank() {
        WorldArea bank = BankLocation.GRAND_EXCHANGE_BANK.getArea();
        if (!bank.contains(Players.getLocal().getWorldLocation())) {
            BankNavigator.walkToBank(BankLocation.GRAND_EXCHANGE_BANK);
        }
        // Position is read again, so the bank is opened only if the walk above got inside the
        // area; otherwise false is returned and the caller must try again.
        if (bank.contains(Players.getLocal().getWorldLocation()) && !Bank.isOpen()) {
            BankNavigator.openNearestBank();
        }
        return Bank.isOpen();
    }
}

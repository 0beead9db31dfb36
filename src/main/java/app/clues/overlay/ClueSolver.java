/*
 * Works one stage per call on the clue scroll held in the inventory; the first step whose clue id
 * is carried supplies the gear, tile and action. Missing gear is withdrawn from the Grand Exchange
 * bank and the rest is bought. Once all gear is held, the player walks to the tile and, when close
 * enough, runs the step's action. Each stage writes Clues.status.
 */
package app.clues.overlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.plugins.logout.Clues;

public class ClueSolver {
    private static final int BUY_PRICE = 5000;
    /**
     * Order matters: when several clues are carried, the first match in this table is the one
     * solved.
     */
    private static final Step[] steps = {
        new Step(2677, new WorldPoint(3185, 3436, 0), ClueItems.tableWestVarrock, MusicTabHelper::selectDialogSlot4),
        new Step(2678, new WorldPoint(2966, 3308, 0), ClueItems.tableFaladorSouth, MusicTabHelper::selectDialogSlot12),
        new Step(2679, new WorldPoint(3222, 3218, 0), new int[0], () -> MusicTabHelper.playMusicTrack("Harmony")),
        new Step(2680, new WorldPoint(3221, 3219, 0), new int[0],
                () -> NpcDialog.talkToNpc("Hans", new String[]{"Yes"}, false)),
    };

    private static class Step {
        final int clueId;
        final WorldPoint place;
        final int[] gear;
        final Runnable action;

        Step(int clueId, WorldPoint place, int[] gear, Runnable action) {
            this.clueId = clueId;
            this.place = place;
            this.gear = gear;
            this.action = action;
        }
    }

    public static void solveClues() {
        Step step = Arrays.stream(steps).filter(s -> Inventory.contains(s.clueId)).findFirst().orElse(null);
        if (step == null) {
            return;
        }
        // Any carried clue zeroes the shared casket count before the stage runs.
        Clues.casketsCounted = 0;
        if (!MusicTabHelper.hasAllItems(step.gear)) {
            int[] missing = Arrays.stream(step.gear).filter(id -> !MusicTabHelper.hasAllItems(new int[]{id})).toArray();
            Clues.status = "Getting " + Clues.itemNames.getItemName(missing[0]);
            if (ClueHelper.openExchangeBank()) {
                // Bank stock is taken first; ids still not in the inventory afterwards become buy
                // offers of one at BUY_PRICE. For example, chaps banked but no body gives one
                // withdrawal and one offer for the body.
                BankNavigator.withdrawEachOne(Arrays.stream(missing).filter(id -> Bank.contains(id)).toArray());
                List<Coordinate> trades = Arrays.stream(missing)
                        .filter(id -> !Inventory.contains(id))
                        .mapToObj(id -> new Coordinate(id, 1, BUY_PRICE))
                        .collect(Collectors.toCollection(ArrayList::new));
                if (!trades.isEmpty()) {
                    GeTrader.runTrades(trades);
                }
            }
        } else if (Players.getLocal().getWorldLocation().distanceTo(step.place) > 2) {
            Clues.status = "Walking to the clue step";
            Movement.walkTo(step.place);
        } else {
            Clues.status = "Solving the clue step";
            step.action.run();
        }
    }
}

/*
 * Drives a conversation with a named NPC through the dialog API. It finds the first NPC matching
 * the name, interacts with it using one of a set of action strings, and waits for the dialog to
 * open. It then either picks one of the given options or presses continue. The static initializer
 * must fill the index table and the string table before any method runs, because every method
 * reads both. The talk methods make one pass per call; continueDialogWithNpc loops until no dialog
 * state remains, and each writes a status string to Clues.status.
 */
package app.clues.overlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.plugins.logout.Clues;

public class NpcDialog {
    // index table: [0: 281, 1: 1000, 2: 1, 3: 0, 4: 5, 5: 3000, 6: 2, 7: 3, 8: 4, 9: 6, 10: 7, 11: 219, 12: 217, 13: 229, 14: 231, 15: 193, 16: 8]
    private static int[] indexTable;
    /**
     * Eight strings filled by initActionStrings: talkToNpc uses slots 3, 4 and 5,
     * continueDialogWithNpc slots 6 and 7, and talkToNpcWithOptions slots 0, 1 and 2.
     */
    private static String[] actionStrings;
    // widget groups checked by isWidgetVisible: [193, 231, 217, 219, 229]
    private static final int[] widgetIds;
    // widget group ids
    private static final int widgetGroup231;
    private static final int widgetGroup219;
    private static final int widgetGroup229;
    private static final int widgetGroup217;
    private static final int widgetGroup193;

    static {
        // initIndexTable must come first, because initActionStrings sizes its array from
        // indexTable[16] and every field assigned below reads the table.
        initIndexTable();
        initActionStrings();
        widgetGroup231 = indexTable[14];
        widgetGroup219 = indexTable[11];
        widgetGroup229 = indexTable[13];
        widgetGroup217 = indexTable[12];
        widgetGroup193 = indexTable[15];
        // The array gets indexTable[4] = 5 slots, one per group, so isWidgetVisible scans them in
        // a fixed order that doesn't depend on the separate group fields above.
        int[] mapping = new int[indexTable[4]];
        mapping[indexTable[3]] = indexTable[15]; // 0 -> 193
        mapping[indexTable[2]] = indexTable[14]; // 1 -> 231
        mapping[indexTable[6]] = indexTable[12]; // 2 -> 217
        mapping[indexTable[7]] = indexTable[11]; // 3 -> 219
        mapping[indexTable[8]] = indexTable[13]; // 4 -> 229
        widgetIds = mapping;
    }

    public static void talkToNpc(String npcName, String[] dialogOptions, boolean checkWidget) {
        // This first interaction happens only when GameVars returns below 1000 for key 281 and
        // neither a continue nor an option prompt is showing; it uses the first matching NPC and
        // then waits five ticks.
        if (GameVars.get(indexTable[0]) < indexTable[1] && Dialog.canContinue() == false && Dialog.isViewingOptions() == false) {
            List<NPC> list = NPCs.getAll(npcName);
            if (list.size() > indexTable[3]) {
                list.get(indexTable[3]).interact(actionStrings[indexTable[7]]);
                Time.sleepTicks(indexTable[4]);
            }
        }
        // With the dialog still closed, the NPC is walked to when it can't be interacted with from
        // here; after one tick reachability is checked again, and the interaction happens only if
        // it now passes, waiting up to 3000 for the dialog.
        if (Dialog.isOpen() == false) {
            List<NPC> npcs = NPCs.getAll(npcName);
            if (npcs.size() > indexTable[3]) {
                if (Reachable.isInteractable(npcs.get(indexTable[3])) == false) {
                    Movement.walkTo(npcs.get(indexTable[3]).getWorldLocation());
                    Time.sleepTicks(indexTable[2]);
                }
                if (Reachable.isInteractable(npcs.get(indexTable[3]))) {
                    npcs.get(indexTable[3]).interact(actionStrings[indexTable[8]]);
                    Time.sleepUntil(() -> Dialog.isOpen(), indexTable[5]);
                }
            }
        }
        // Order matters here: an open text-input prompt is closed first, options are chosen only
        // when no continue prompt shows, and the continue check is read again afterwards, so an
        // option that leads straight to a continue prompt is advanced in the same call.
        if (Dialog.isOpen() || Dialog.canContinue() || Dialog.canContinueNPC() || Dialog.isViewingOptions()) {
            Clues.status = actionStrings[indexTable[4]];
            if (Dialog.isEnterInputOpen()) {
                Dialog.close();
            }
            if (Dialog.canContinueNPC() == false && Dialog.canContinue() == false) {
                Dialog.chooseOption(dialogOptions);
            }
            if (Dialog.canContinueNPC() == true || Dialog.canContinue() == true) {
                Dialog.continueSpace();
            }
        }
    }

    /**
     * Uses action slot 6 only when the dialog is closed; if no NPC matches or the dialog never
     * opens, the loop below returns on its first pass.
     */
    public static void continueDialogWithNpc(String npcName, String[] dialogOptions) {
        if (Dialog.isOpen() == false) {
            List<NPC> list = NPCs.getAll(npcName);
            if (list.size() > indexTable[3]) {
                list.get(indexTable[3]).interact(actionStrings[indexTable[9]]);
                Time.sleepUntil(() -> Dialog.isOpen(), indexTable[5]);
            }
        }

        // Runs until none of the four dialog checks holds. Each pass sleeps two ticks, one inside
        // the try and one after it, so an exception skips only the first sleep.
        while (true) {
            if (Dialog.isOpen() || Dialog.canContinue() || Dialog.canContinueNPC() || Dialog.isViewingOptions()) {
                try {
                    Clues.status = actionStrings[indexTable[10]];
                    if (Dialog.isEnterInputOpen()) {
                        Dialog.close();
                    }
                    if (Dialog.canContinueNPC() == false && Dialog.canContinue() == false) {
                        Dialog.chooseOption(dialogOptions);
                    }
                    if (Dialog.canContinueNPC() == true || Dialog.canContinue() == true) {
                        Dialog.continueSpace();
                    }
                    Time.sleepTicks(indexTable[2]);
                } catch (Exception e) {
                    // a failed step is retried on the next pass
                }
                Time.sleepTicks(indexTable[2]);
            } else {
                return;
            }
        }
    }

    /**
     * Picks an option only when no continue prompt is showing, then presses continue if one is
     * showing now, including one the chosen option just opened.
     */
    public static void chooseOrContinue(String[] dialogOptions) {
        if (Dialog.canContinueNPC() == false && Dialog.canContinue() == false) {
            Dialog.chooseOption(dialogOptions);
        }
        if (Dialog.canContinueNPC() != true && Dialog.canContinue() != true) {
            return;
        }
        Dialog.continueSpace();
    }

    /**
     * Scans groups in widgetIds order and stops at the first whose first widget is visible,
     * printing its id; empty lookups are skipped before get(0). Since indexTable[2] is 1 and
     * indexTable[3] is 0, the two returns give true and false.
     */
    public static boolean isWidgetVisible() {
        for (int i = indexTable[3]; i < widgetIds.length; i++) {
            List<Widget> w = Widgets.get(widgetIds[i]);
            if (!w.isEmpty() && w.get(indexTable[3]).isVisible()) {
                System.out.println(widgetIds[i] + "");
                return indexTable[2] != 0;
            }
        }
        return indexTable[3] != 0;
    }

    /**
     * The same three phases as talkToNpc, but using action slots 0, 1 and 2, and returning early
     * when no dialog state holds instead of nesting the last phase.
     */
    public static void talkToNpcWithOptions(String npcName, String[] dialogOptions) {
        if (GameVars.get(indexTable[0]) < indexTable[1] && Dialog.canContinue() == false && Dialog.isViewingOptions() == false) {
            List<NPC> list = NPCs.getAll(npcName);
            if (list.size() > indexTable[3]) {
                list.get(indexTable[3]).interact(actionStrings[indexTable[3]]);
                Time.sleepTicks(indexTable[4]);
            }
        }
        if (Dialog.isOpen() == false) {
            List<NPC> list = NPCs.getAll(npcName);
            if (list.size() > indexTable[3]) {
                list.get(indexTable[3]).interact(actionStrings[indexTable[2]]);
                Time.sleepUntil(() -> Dialog.isOpen(), indexTable[5]);
            }
        }
        if (!(Dialog.isOpen() || Dialog.canContinue() || Dialog.canContinueNPC() || Dialog.isViewingOptions())) return;
        Clues.status = actionStrings[indexTable[6]];
        if (Dialog.isEnterInputOpen()) {
            Dialog.close();
        }
        if (Dialog.canContinueNPC() == false && Dialog.canContinue() == false) {
            Dialog.chooseOption(dialogOptions);
        }
        if (Dialog.canContinueNPC() != true && Dialog.canContinue() != true) {
            return;
        }
        Dialog.continueSpace();
    }

    /**
     * Seventeen constants read in place of literals across the class: slots 11 to 15 are widget
     * group ids and slot 5 is the dialog wait timeout, while the rest serve as array indexes, tick
     * counts, the string table size and the GameVars key and limit.
     */
    private static void initIndexTable() {
        indexTable = new int[17];
        indexTable[0] = -(0x2f77 & ~0x956) & (0x37bf & ~0x1086); // 281
        indexTable[1] = -(0x3fcf & ~0x23cc) & (0x3fea & ~0x2000); // 1000
        indexTable[2] = 1;
        indexTable[3] = 0 & 255;
        indexTable[4] = 5;
        indexTable[5] = 3000;
        indexTable[6] = 2;
        indexTable[7] = 3;
        indexTable[8] = 4;
        indexTable[9] = 6;
        indexTable[10] = 7;
        indexTable[11] = 219;
        indexTable[12] = 217;
        indexTable[13] = 229;
        indexTable[14] = 231;
        indexTable[15] = 193;
        indexTable[16] = 8; // 0x98 ^ 0x90
    }

    /**
     * Slots 0, 3, 4 and 7 go through decodeXorString and slots 1, 2, 5 and 6 through
     * decryptString, so any decryption failure leaves null in one of the latter slots.
     */
    private static void initActionStrings() {
        actionStrings = new String[indexTable[16]];
        actionStrings[indexTable[3]] = decodeXorString("", "");
        actionStrings[indexTable[2]] = decryptString("", "");
        actionStrings[indexTable[6]] = decryptString("", "");
        actionStrings[indexTable[7]] = decodeXorString("", "");
        actionStrings[indexTable[8]] = decodeXorString("", "");
        actionStrings[indexTable[4]] = decryptString("", "");
        actionStrings[indexTable[9]] = decryptString("", "");
        actionStrings[indexTable[10]] = decodeXorString("", "");
    }

    private static boolean isLessThan(int x, int y) {
        return x < y;
    }

    /**
     * Base64-decodes the input into text, then XORs each character with the key character at the
     * same position modulo the key length; with a 3-character key, input index 4 uses key index 1,
     * since 4 % 3 = 1.
     */
    private static String decodeXorString(String input, String key) {
        String base64Decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int j = 0;
        char[] inputArray = base64Decoded.toCharArray();
        for (int i = 0; isLessThan(i, inputArray.length); i++) {
            char c = inputArray[i];
            result.append((char) (c ^ keyArray[j % keyArray.length]));
            j++;
        }
        return String.valueOf(result);
    }

    /**
     * Hashes the password into the key bytes, Base64-decodes the ciphertext and runs it through
     * the cipher; indexTable[6] is 2, the value of Cipher.DECRYPT_MODE. Any failure prints the
     * stack trace and returns null.
     */
    private static String decryptString(String ciphertext, String password) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indexTable[6], keySpec);
            byte[] cipherBytes = Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(cipherBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

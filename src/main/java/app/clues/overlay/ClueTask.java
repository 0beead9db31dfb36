package app.clues.overlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Quest;
import net.runelite.api.QuestState;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.quests.Quests;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.plugins.logout.Clues;

public class ClueTask {
    private static int[] constants;
    public static boolean active;
    private static String[] texts;
    public static WorldArea startArea;

    // Fills the table of integer constants used throughout this class.
    private static void initConstants() {
        constants = new int[34];
        constants[0] = (0x67 ^ 0x6d) & ~(0x7d ^ 0x77);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = -(~0x2f70 & 0x7f78) & (~0 & 0x7fa7);
        constants[5] = ~0xb00 & 0x3fbc;
        constants[6] = -(~0x2c68 & 0x2f6c) & (~0x10 & 0x3bb7);
        constants[7] = ~0x714d & 0x7d7d;
        constants[8] = -(~0xd60 & 0x5dfb) & (~0x104 & 0x5fbe);
        constants[9] = 0x3b ^ 0x1f;
        constants[10] = 0xee ^ 0x87 ^ (0x70 ^ 3);
        constants[11] = 0x8d ^ 0x89;
        constants[12] = 0x51 ^ 0x1f ^ (0x44 ^ 0xf);
        constants[13] = -(~0x5954 & 0x7f56) & (~0x40 & 0x2fed);
        constants[14] = -(~0x298a & 0x7bcf) & (~9 & 0x5fff);
        constants[15] = 52 + 34 - 22 + 118 ^ 99 + 61 - 159 + 186;
        constants[16] = -(~0x1260 & 0x32f9) & (~0 & 0x3fdf);
        constants[17] = 0x58 ^ 0x5e;
        constants[18] = ~0x1620 & 0x1feb;
        constants[19] = 0xd5 ^ 0xa5 ^ (0x26 ^ 0x5c);
        constants[20] = 0x4c ^ 0x6c ^ (0xbf ^ 0x90);
        constants[21] = 2 ^ 5;
        constants[22] = 0x4a ^ 0x42;
        constants[23] = 0xb4 ^ 0xbd;
        constants[24] = 90 + 120 - 188 + 154 ^ 102 + 81 - 130 + 134;
        constants[25] = 0x66 ^ 0x6a;
        constants[26] = 0xc8 ^ 0xc6;
        constants[27] = 0x2b ^ 0x76 ^ (0x42 ^ 0xf);
        constants[28] = 1 ^ 0x10;
        constants[29] = "   ".length() ^ (0x3d ^ 0x2c);
        constants[30] = 146 + 106 - 148 + 46 ^ 54 + 63 - 94 + 110;
        constants[31] = -(~0x1aa4 & 0x1eb5) & (~0x6008 & 0x6fdc);
        constants[32] = -(~0x482a & 0x7abb) & (~0x4101 & 0x7ffb);
        constants[33] = 0x2f ^ 0x3b;
    }

    private static String decryptDes(String object, String string) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string.getBytes(StandardCharsets.UTF_8)), constants[22]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(object.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigest(String object, String string) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(object.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isAtMost(int n, int n2) {
        return n <= n2;
    }

    private static boolean isBelow(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotSame(Object object, Object object2) {
        return object != object2;
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXor(String object, String string) {
        object = new String(Base64.getDecoder().decode(object.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = string.toCharArray();
        int keyIndex = constants[0];
        char[] encodedChars = object.toCharArray();
        int length = encodedChars.length;
        int index = constants[0];
        while (ClueTask.isBelow(index, length)) {
            char c = encodedChars[index];
            stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex = ++keyIndex;
            index = ++index;
            "".length();
            if (-(104 + 137 - 147 + 71 ^ 78 + 148 - 215 + 150) <= 0) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    static {
        ClueTask.initConstants();
        ClueTask.initTexts();
        startArea = new WorldArea(constants[31], constants[32], constants[12], constants[11], constants[0]);
    }

    // Decodes the string table.
    private static void initTexts() {
        texts = new String[constants[33]];
        texts[constants[0]] = ClueTask.decodeXor("", "");
        texts[constants[1]] = ClueTask.decryptDes("", "");
        texts[constants[2]] = ClueTask.decryptWithDigest("", "");
        texts[constants[3]] = ClueTask.decodeXor("", "");
        texts[constants[11]] = ClueTask.decodeXor("", "");
        texts[constants[12]] = ClueTask.decryptDes("", "");
        texts[constants[17]] = ClueTask.decodeXor("", "");
        texts[constants[21]] = ClueTask.decryptWithDigest("", "");
        texts[constants[22]] = ClueTask.decodeXor("", "");
        texts[constants[23]] = ClueTask.decodeXor("", "");
        texts[constants[19]] = ClueTask.decodeXor("", "");
        texts[constants[24]] = ClueTask.decryptWithDigest("", "");
        texts[constants[25]] = ClueTask.decodeXor("", "");
        texts[constants[15]] = ClueTask.decryptWithDigest("", "");
        texts[constants[26]] = ClueTask.decryptDes("", "");
        texts[constants[20]] = ClueTask.decryptWithDigest("", "");
        texts[constants[27]] = ClueTask.decodeXor("", "");
        texts[constants[28]] = ClueTask.decodeXor("", "");
        texts[constants[29]] = ClueTask.decodeXor("", "");
        texts[constants[30]] = ClueTask.decryptDes("", "");
    }

    public static void execute() {
        if (active) {
            ClueSolver.solveClues();
        }
        if (!active) {
            if (Inventory.contains(item -> {
                int matches;
                if (item.getName().contains(texts[constants[29]]) && !item.getName().contains(texts[constants[30]])) {
                    matches = constants[1];
                    "".length();
                    if (((0xc8 ^ 0xac ^ (0xc5 ^ 0xa7)) & (0x51 ^ 0x3d ^ (4 ^ 0x6e) ^ -" ".length())) != ((121 + 49 - 145 + 109 ^ 143 + 123 - 155 + 57) & (0x10 ^ 0xc ^ (0x83 ^ 0xb1) ^ -" ".length()))) {
                        return ("  ".length() & ("  ".length() ^ -" ".length()) & 1) != 0;
                    }
                } else {
                    matches = constants[0];
                }
                return (matches & 1) != 0;
            })) {
                System.out.println(texts[constants[0]]);
                active = constants[1] != 0;
                Time.sleepTicks(ClueUtil.randomBetween(constants[2], constants[3]));
                "".length();
                return;
            }
            ClueRoutine.run();
        }
        if (startArea.contains(Players.getLocal().getWorldLocation())) {
            int[] requiredIds = new int[constants[1]];
            requiredIds[constants[0]] = constants[4];
            if (!Inventory.contains(requiredIds)) {
                TileObjects.getNearest(tileObject -> {
                    int matches;
                    if (tileObject.getName().contains(texts[constants[27]])) {
                        String[] actions = new String[constants[1]];
                        actions[constants[0]] = texts[constants[28]];
                        if (tileObject.hasAction(actions)) {
                            matches = constants[1];
                            "".length();
                            if (((0x5d ^ 0x73 ^ (0xa ^ 0x36)) & (0x35 ^ 0x5c ^ (0xed ^ 0x96) ^ -" ".length())) != 0) {
                                return ((0x4e ^ 7 ^ (0x46 ^ 3)) & (0x48 ^ 4 ^ (0xd0 ^ 0x90) ^ -" ".length()) & 1) != 0;
                            }
                            return (matches & 1) != 0;
                        }
                    }
                    matches = constants[0];
                    return (matches & 1) != 0;
                }).interact(texts[constants[1]]);
                Time.sleepUntil(() -> {
                    int left;
                    if (!startArea.contains(Players.getLocal().getWorldLocation())) {
                        left = constants[1];
                        "".length();
                        if (-" ".length() > "   ".length()) {
                            return ((15 + 66 - -31 + 15 ^ (0xf7 ^ 0x8f)) & (0x7e ^ 0x36 ^ (0xe1 ^ 0xae) ^ -" ".length()) & 1) != 0;
                        }
                    } else {
                        left = constants[0];
                    }
                    return (left & 1) != 0;
                }, ClueUtil.randomBetween(constants[5], constants[6]));
                "".length();
            }
        }
        if (new WorldArea(constants[7], constants[8], constants[9], constants[10], constants[0]).contains(Players.getLocal().getWorldLocation()) && Dialog.isOpen() && !Bank.isOpen()) {
            WorldPoint worldPoint = Players.getLocal().getWorldLocation();
            String[] objectNames = new String[constants[1]];
            objectNames[constants[0]] = texts[constants[2]];
            if (ClueTask.isAtMost(worldPoint.distanceTo(TileObjects.getNearest(objectNames).getWorldLocation()), constants[2])) {
                while (Dialog.isOpen()) {
                    Clues.status = texts[constants[3]];
                    String[] options = new String[constants[2]];
                    options[constants[0]] = texts[constants[11]];
                    options[constants[1]] = texts[constants[12]];
                    NpcDialog.chooseOrContinue(options);
                    "".length();
                    if (((162 + 21 - 182 + 246 ^ 169 + 33 - 136 + 109) & (202 + 84 - 175 + 94 ^ 51 + 147 - 156 + 107 ^ -" ".length())) > 0) return;
                }
            }
        }
        if (new WorldArea(constants[13], constants[14], constants[15], constants[15], constants[0]).contains(Players.getLocal().getWorldLocation()) && ClueTask.isNotSame(Quests.getState(Quest.THE_GRAND_TREE), QuestState.FINISHED)) {
            int[] itemIds = new int[constants[1]];
            itemIds[constants[0]] = constants[16];
            if (Inventory.contains(itemIds)) {
                Inventory.getFirst(itemIds).interact(texts[constants[17]]);
                Time.sleepTicks(ClueUtil.randomBetween(constants[12], constants[17]));
                "".length();
            }
        }
        if (new WorldArea(constants[18], constants[14], constants[19], constants[20], constants[0]).contains(Players.getLocal().getWorldLocation())) {
            Clues.status = texts[constants[21]];
            if (!Players.getLocal().isAnimating()) {
                String[] objectNames = new String[constants[1]];
                objectNames[constants[0]] = texts[constants[22]];
                TileObjects.getNearest(objectNames).interact(texts[constants[23]]);
                Time.sleepTicks(ClueUtil.randomBetween(constants[12], constants[17]));
                "".length();
            }
        }
        String[] itemNames = new String[constants[1]];
        itemNames[constants[0]] = texts[constants[19]];
        if (Inventory.contains(itemNames)) {
            if (ClueTask.isBelow(Clues.casketsCounted, constants[1])) {
                Clues.counter += constants[1];
                Clues.casketsCounted += constants[1];
            }
            if (Clues.openCaskets) {
                String[] openNames = new String[constants[1]];
                openNames[constants[0]] = texts[constants[24]];
                Inventory.getFirst(openNames).interact(texts[constants[25]]);
                Time.sleepTicks(constants[1]);
                "".length();
                Clues.casketOpened = constants[1] != 0;
            }
            active = constants[0] != 0;
        }
        String[] checkNames = new String[constants[1]];
        checkNames[constants[0]] = texts[constants[15]];
        if (Inventory.contains(checkNames)) {
            String[] useNames = new String[constants[1]];
            useNames[constants[0]] = texts[constants[26]];
            Inventory.getFirst(useNames).interact(texts[constants[20]]);
            Time.sleepTicks(constants[3]);
            "".length();
        }
    }
}

package app.clues.overlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.plugins.logout.Clues;

public class ClueRoutine {
    static WorldPoint targetPoint;
    public static WorldArea startArea;
    private static int[] intConstants;
    private static String[] strings;

    static {
        initInts();
        initStrings();
        startArea = new WorldArea(intConstants[67], intConstants[68], intConstants[38], intConstants[33], intConstants[1]);
        targetPoint = new WorldPoint(intConstants[69], intConstants[70], intConstants[1]);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static int compare(double a, double b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    // Decrypts Base64 data with a cipher keyed by the digest of the key string
    private static String decryptHashedKey(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data, then XORs it with the repeating key
    private static String xorDecode(String data, String key) {
        String decoded = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int counter = intConstants[1];
        char[] dataChars = decoded.toCharArray();
        int length = dataChars.length;
        int i = intConstants[1];
        while (isLessThan(i, length)) {
            char c = dataChars[i];
            result.append((char) (c ^ keyChars[counter % keyChars.length]));
            "".length();
            counter++;
            i++;
            "".length();
            if (-" ".length() > " ".length())
                return null;
        }
        return String.valueOf(result);
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[20]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean hasRequiredItems() {
        int[] energyItemIds = new int[intConstants[0]];
        energyItemIds[intConstants[1]] = Clues.energyItemId;
        int condition;
        if (Inventory.contains(energyItemIds) && ClueHelper.isReady() && !Inventory.contains(item -> item.getName().contains(strings[intConstants[61]])) && !Clues.casketOpened) {
            condition = intConstants[0];
            "".length();
            if ("  ".length() == 0)
                return ((0x6B ^ 0x3B) & ~(0xC1 ^ 0x91) & 1) != 0;
        } else
            condition = intConstants[1];
        return (condition & 1) != 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static void initStrings() {
        strings = new String[intConstants[71]];
        strings[intConstants[1]] = xorDecode("", "");
        strings[intConstants[0]] = decryptDes("", "");
        strings[intConstants[2]] = decryptHashedKey("", "");
        strings[intConstants[13]] = decryptHashedKey("", "");
        strings[intConstants[12]] = xorDecode("", "");
        strings[intConstants[16]] = decryptHashedKey("", "");
        strings[intConstants[17]] = decryptDes("", "");
        strings[intConstants[5]] = decryptHashedKey("", "");
        strings[intConstants[20]] = decryptDes("", "");
        strings[intConstants[21]] = xorDecode("", "");
        strings[intConstants[23]] = xorDecode("", "");
        strings[intConstants[6]] = decryptDes("", "");
        strings[intConstants[24]] = decryptDes("", "");
        strings[intConstants[26]] = xorDecode("", "");
        strings[intConstants[28]] = xorDecode("", "");
        strings[intConstants[29]] = decryptDes("", "");
        strings[intConstants[30]] = xorDecode("", "");
        strings[intConstants[31]] = xorDecode("", "");
        strings[intConstants[32]] = decryptHashedKey("", "");
        strings[intConstants[33]] = decryptDes("", "");
        strings[intConstants[34]] = xorDecode("", "");
        strings[intConstants[35]] = decryptDes("", "");
        strings[intConstants[36]] = decryptDes("", "");
        strings[intConstants[37]] = decryptHashedKey("", "");
        strings[intConstants[38]] = decryptDes("", "");
        strings[intConstants[39]] = decryptHashedKey("", "");
        strings[intConstants[25]] = xorDecode("", "");
        strings[intConstants[40]] = decryptHashedKey("", "");
        strings[intConstants[41]] = decryptHashedKey("", "");
        strings[intConstants[42]] = xorDecode("", "");
        strings[intConstants[43]] = decryptHashedKey("", "");
        strings[intConstants[44]] = xorDecode("", "");
        strings[intConstants[45]] = xorDecode("", "");
        strings[intConstants[46]] = decryptHashedKey("", "");
        strings[intConstants[27]] = decryptHashedKey("", "");
        strings[intConstants[47]] = decryptDes("", "");
        strings[intConstants[48]] = decryptDes("", "");
        strings[intConstants[49]] = decryptHashedKey("", "");
        strings[intConstants[50]] = decryptHashedKey("", "");
        strings[intConstants[51]] = decryptHashedKey("", "");
        strings[intConstants[52]] = decryptDes("", "");
        strings[intConstants[53]] = decryptDes("", "");
        strings[intConstants[54]] = decryptHashedKey("", "");
        strings[intConstants[55]] = xorDecode("", "");
        strings[intConstants[56]] = decryptDes("", "");
        strings[intConstants[57]] = xorDecode("", "");
        strings[intConstants[58]] = decryptHashedKey("", "");
        strings[intConstants[59]] = xorDecode("", "");
        strings[intConstants[60]] = decryptDes("", "");
        strings[intConstants[61]] = xorDecode("", "");
        strings[intConstants[62]] = xorDecode("", "");
        strings[intConstants[63]] = decryptHashedKey("", "");
        strings[intConstants[64]] = xorDecode("", "");
        strings[intConstants[65]] = decryptDes("", "");
        strings[intConstants[66]] = decryptDes("", "");
        strings[intConstants[9]] = xorDecode("", "");
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    private static void initInts() {
        intConstants = new int[72];
        intConstants[0] = " ".length();
        intConstants[1] = (0x36 ^ 0x56) & ~(0x73 ^ 0x13);
        intConstants[2] = "  ".length();
        intConstants[3] = ~0x2210 & 0x2E7F;
        intConstants[4] = ~0x125A & 0x37DF;
        intConstants[5] = 162 + 56 - 153 + 110 ^ 22 + 155 - 58 + 49;
        intConstants[6] = 0x58 ^ 0x53;
        intConstants[7] = ~0x6217 & 0x6E57;
        intConstants[8] = 71 + 56 - -60 + 34 ^ 43 + 152 - 138 + 102;
        intConstants[9] = 0x7C ^ 0x4B;
        intConstants[10] = -(~0x1D04 & 0x5F86) & (~0x3020 & 0x7EFF);
        intConstants[11] = -(~0x2414 & 0x755D) & (~0x2000 & 0x7DFB);
        intConstants[12] = 0x45 ^ 0x41;
        intConstants[13] = "   ".length();
        intConstants[14] = -(~0x6D49 & 0x7FDF) & (~0x6002 & 0x7FDF);
        intConstants[15] = -(~0x2170 & 0x2DF5) & (~0x10 & 0x1CFC);
        intConstants[16] = 28 + 78 - 67 + 151 ^ 78 + 79 - 124 + 154;
        intConstants[17] = 0xA2 ^ 0xA4;
        intConstants[18] = ~0x7201 & 0x7EE5;
        intConstants[19] = -(~0x1B28 & 0x7FAD) & (~0x803 & 0x7DB7);
        intConstants[20] = 0x65 ^ 0x6D;
        intConstants[21] = 0xB ^ 0x2;
        intConstants[22] = 198 + 101 - 106 + 52;
        intConstants[23] = 1 ^ 0x3B ^ (0x65 ^ 0x55);
        intConstants[24] = 0x45 ^ 0x49;
        intConstants[25] = 0x7A ^ 0xA ^ (0xF0 ^ 0x9A);
        intConstants[26] = 7 + 115 - 24 + 72 ^ 112 + 40 - 60 + 75;
        intConstants[27] = 0xA ^ 0x63 ^ (0x40 ^ 0xB);
        intConstants[28] = 5 ^ 0x33 ^ (3 ^ 0x3B);
        intConstants[29] = 0xB1 ^ 0xBE;
        intConstants[30] = 0xBA ^ 0xAA;
        intConstants[31] = 0x71 ^ 0x1B ^ (0xD7 ^ 0xAC);
        intConstants[32] = 0x85 ^ 0x97;
        intConstants[33] = 0xAF ^ 0xBC;
        intConstants[34] = 0x64 ^ 0x4E ^ (0xA ^ 0x34);
        intConstants[35] = 0xCA ^ 0xBF ^ (0xC3 ^ 0xA3);
        intConstants[36] = 0x91 ^ 0x87;
        intConstants[37] = 6 ^ 0x11;
        intConstants[38] = 0x5C ^ 0x44;
        intConstants[39] = 3 ^ 0x1A;
        intConstants[40] = 0xD9 ^ 0x8D ^ (0x4B ^ 4);
        intConstants[41] = 0xDD ^ 0xC1;
        intConstants[42] = 0x36 ^ 0x24 ^ (0x58 ^ 0x57);
        intConstants[43] = 0xAF ^ 0xB1;
        intConstants[44] = 0xB8 ^ 0x92 ^ (0x3E ^ 0xB);
        intConstants[45] = 0x1D ^ 0x3D;
        intConstants[46] = 0x1A ^ 0x3B;
        intConstants[47] = 0x28 ^ 0xB;
        intConstants[48] = "  ".length() ^ (0xA0 ^ 0x86);
        intConstants[49] = 0x1F ^ 0x2A ^ (0x64 ^ 0x74);
        intConstants[50] = 142 + 40 - 39 + 18 ^ 75 + 21 - 63 + 102;
        intConstants[51] = "  ".length() ^ (0x53 ^ 0x76);
        intConstants[52] = 0x5E ^ 0x76;
        intConstants[53] = 0x5F ^ 0xC ^ (0xFF ^ 0x85);
        intConstants[54] = 0x6A ^ 0x40;
        intConstants[55] = 0xE8 ^ 0xC3;
        intConstants[56] = 0xA8 ^ 0x84;
        intConstants[57] = 0x71 ^ 0x5C;
        intConstants[58] = 0x40 ^ 0x6E;
        intConstants[59] = 0x1E ^ 0x31;
        intConstants[60] = 0x2E ^ 0x4F ^ (0x11 ^ 0x40);
        intConstants[61] = 0x53 ^ 0x62;
        intConstants[62] = 0x4E ^ 0xC ^ (0xE3 ^ 0x93);
        intConstants[63] = 0x5B ^ 0x68;
        intConstants[64] = 0x41 ^ 0x66 ^ (0xA0 ^ 0xB3);
        intConstants[65] = 0xDA ^ 0x93 ^ (0x25 ^ 0x59);
        intConstants[66] = 0x2F ^ 0x48 ^ (0x54 ^ 0x05);
        intConstants[67] = ~0x6380 & 0x6FD2;
        intConstants[68] = -(~0x1915 & 0x1B7F) & (~0x800 & 0x2FFF);
        intConstants[69] = -(~0x2C41 & 0x7DD1) & (~0x2000 & 0x7DEF);
        intConstants[70] = ~0x40 & 0x25E1;
        intConstants[71] = 113 + 107 - 202 + 138 ^ 64 + 87 - 46 + 59;
    }

    public static void run() {
        if (!hasRequiredItems()) {
            ClueHelper.reset();
        }
        if (hasRequiredItems()) {
            if (isNegative(compare(ClueUtil.getRunEnergy(), 70.0))) {
                int[] energyItemIds = new int[intConstants[0]];
                energyItemIds[intConstants[1]] = Clues.energyItemId;
                if (Inventory.contains(energyItemIds)) {
                    Inventory.getFirst(energyItemIds).interact(strings[intConstants[1]]);
                    Time.sleepTicks(intConstants[2]);
                    "".length();
                }
            }
            WorldArea dropArea = new WorldArea(intConstants[3], intConstants[4], intConstants[5], intConstants[6], intConstants[1]);
            if (!startArea.contains(Players.getLocal().getWorldLocation())) {
                Clues.status = strings[intConstants[0]];
                WorldArea bridgeArea = new WorldArea(intConstants[7], intConstants[4], intConstants[8], intConstants[9], intConstants[1]);
                if (!bridgeArea.contains(Players.getLocal().getWorldLocation())) {
                    WorldPoint bridgePoint = new WorldPoint(intConstants[10], intConstants[11], intConstants[1]);
                    if (isGreaterThan(Players.getLocal().getWorldLocation().distanceTo(bridgePoint), intConstants[12])) {
                        Movement.walkTo(bridgePoint);
                        "".length();
                        Time.sleepTicks(intConstants[0]);
                        "".length();
                    }
                    if (isAtMost(Players.getLocal().getWorldLocation().distanceTo(bridgePoint), intConstants[12])) {
                        String[] bridgeStrings = new String[intConstants[0]];
                        bridgeStrings[intConstants[1]] = strings[intConstants[2]];
                        TileObject bridge = TileObjects.getNearest(bridgeStrings);
                        if (isNotNull(bridge)) {
                            String[] actionStrings = new String[intConstants[0]];
                            actionStrings[intConstants[1]] = strings[intConstants[13]];
                            if (bridge.hasAction(actionStrings)) {
                                bridge.interact(strings[intConstants[12]]);
                                Time.sleepUntil(() -> {
                                    String[] innerStrings = new String[intConstants[0]];
                                    innerStrings[intConstants[1]] = strings[intConstants[66]];
                                    TileObject object = TileObjects.getNearest(innerStrings);
                                    String[] innerActionStrings = new String[intConstants[0]];
                                    innerActionStrings[intConstants[1]] = strings[intConstants[9]];
                                    return isNotNull(object) && object.hasAction(innerActionStrings);
                                }, ClueUtil.randomBetween(intConstants[14], intConstants[15]));
                                "".length();
                            }
                            String[] secondActionStrings = new String[intConstants[0]];
                            secondActionStrings[intConstants[1]] = strings[intConstants[16]];
                            if (bridge.hasAction(secondActionStrings)) {
                                bridge.interact(strings[intConstants[17]]);
                                Time.sleepUntil(() -> bridgeArea.contains(Players.getLocal().getWorldLocation()),
                                        ClueUtil.randomBetween(intConstants[18], intConstants[19]));
                                "".length();
                            }
                        }
                    }
                }
                if (bridgeArea.contains(Players.getLocal().getWorldLocation())) {
                    if (dropArea.contains(Players.getLocal().getWorldLocation())) {
                        Clues.status = strings[intConstants[5]];
                        String[] groundItemStrings = new String[intConstants[0]];
                        groundItemStrings[intConstants[1]] = strings[intConstants[20]];
                        TileObject groundObject = TileObjects.getNearest(groundItemStrings);
                        if (isNotNull(groundObject)) {
                            groundObject.interact(strings[intConstants[21]]);
                        }
                        Time.sleepTicks(intConstants[12]);
                        "".length();
                    }
                    if (!dropArea.contains(Players.getLocal().getWorldLocation())) {
                        Movement.walkTo(targetPoint);
                        "".length();
                        Time.sleepTicks(intConstants[0]);
                        "".length();
                    }
                }
            }
            if (startArea.contains(Players.getLocal().getWorldLocation())) {
                NPC targetNPC = NPCs.getNearest(npc -> {
                    int result;
                    if (npc.getName().contains(strings[intConstants[64]]) && startArea.contains(npc)) {
                        String[] npcActionStrings = new String[intConstants[0]];
                        npcActionStrings[intConstants[1]] = strings[intConstants[65]];
                        if (npc.hasAction(npcActionStrings)) {
                            result = intConstants[0];
                            "".length();
                            if ("   ".length() == 0)
                                return ((0x35 ^ 0x60) & ~(0x93 ^ 0xC6) & 1) != 0;
                            return (result & 1) != 0;
                        }
                    }
                    result = intConstants[1];
                    return (result & 1) != 0;
                });
                if (isNotNull(targetNPC)) {
                    if (!Reachable.isInteractable(targetNPC)) {
                        Movement.walkTo(targetNPC.getWorldLocation());
                        "".length();
                        Time.sleepTicks(intConstants[0]);
                        "".length();
                    }
                    if (Reachable.isInteractable(targetNPC)) {
                        if (isNotEqual(Players.getLocal().getGraphic(), intConstants[22])) {
                            Clues.status = strings[intConstants[23]];
                            targetNPC.interact(strings[intConstants[6]]);
                            Time.sleepTicks(ClueUtil.randomBetween(intConstants[0], intConstants[2]));
                            "".length();
                        }
                        if (isEqual(Players.getLocal().getGraphic(), intConstants[22])) {
                            Clues.status = strings[intConstants[24]];
                        }
                    }
                }
            }
            // Inventory nearly full: drop the listed items
            if (isAtLeast(Inventory.getAll().size(), intConstants[25])) {
                Clues.status = strings[intConstants[26]];
                String[] dropNames = new String[intConstants[27]];
                dropNames[intConstants[1]] = strings[intConstants[28]];
                dropNames[intConstants[0]] = strings[intConstants[29]];
                dropNames[intConstants[2]] = strings[intConstants[30]];
                dropNames[intConstants[13]] = strings[intConstants[31]];
                dropNames[intConstants[12]] = strings[intConstants[32]];
                dropNames[intConstants[16]] = strings[intConstants[33]];
                dropNames[intConstants[17]] = strings[intConstants[34]];
                dropNames[intConstants[5]] = strings[intConstants[35]];
                dropNames[intConstants[20]] = strings[intConstants[36]];
                dropNames[intConstants[21]] = strings[intConstants[37]];
                dropNames[intConstants[23]] = strings[intConstants[38]];
                dropNames[intConstants[6]] = strings[intConstants[39]];
                dropNames[intConstants[24]] = strings[intConstants[25]];
                dropNames[intConstants[26]] = strings[intConstants[40]];
                dropNames[intConstants[28]] = strings[intConstants[41]];
                dropNames[intConstants[29]] = strings[intConstants[42]];
                dropNames[intConstants[30]] = strings[intConstants[43]];
                dropNames[intConstants[31]] = strings[intConstants[44]];
                dropNames[intConstants[32]] = strings[intConstants[45]];
                dropNames[intConstants[33]] = strings[intConstants[46]];
                dropNames[intConstants[34]] = strings[intConstants[27]];
                dropNames[intConstants[35]] = strings[intConstants[47]];
                dropNames[intConstants[36]] = strings[intConstants[48]];
                dropNames[intConstants[37]] = strings[intConstants[49]];
                dropNames[intConstants[38]] = strings[intConstants[50]];
                dropNames[intConstants[39]] = strings[intConstants[51]];
                dropNames[intConstants[25]] = strings[intConstants[52]];
                dropNames[intConstants[40]] = strings[intConstants[53]];
                dropNames[intConstants[41]] = strings[intConstants[54]];
                dropNames[intConstants[42]] = strings[intConstants[55]];
                dropNames[intConstants[43]] = strings[intConstants[56]];
                dropNames[intConstants[44]] = strings[intConstants[57]];
                dropNames[intConstants[45]] = strings[intConstants[58]];
                dropNames[intConstants[46]] = strings[intConstants[59]];
                Inventory.getAll(dropNames).stream().forEach(Item::drop);
            }
            if (Inventory.contains(item -> {
                int result;
                if (item.getName().contains(strings[intConstants[62]]) && !item.getName().contains(strings[intConstants[63]])) {
                    result = intConstants[0];
                    "".length();
                    if (((0x39 ^ 0x63) & ~(0x99 ^ 0xC3)) != 0)
                        return ((0xF0 ^ 0xA6) & ~(0xE1 ^ 0xB7) & 1) != 0;
                } else
                    result = intConstants[1];
                return (result & 1) != 0;
            })) {
                System.out.println(strings[intConstants[60]]);
                ClueTask.active = (intConstants[0] != 0);
                Time.sleepTicks(ClueUtil.randomBetween(intConstants[2], intConstants[13]));
                "".length();
                return;
            }
        }
    }
}

package app.clues.overlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.GrandExchange;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.plugins.logout.Clues;

public class GeTrader {
    private static String[] strings;
    public static List<Integer> quantities;
    public static final WorldPoint home;
    private static int[] numArray;
    public static List<Integer> prices;
    public static List<Integer> itemIds;

    static {
        // Initialize numArray and strings in correct order
        initConstants();
        initStrings();

        home = new WorldPoint(numArray[36], numArray[37], numArray[0]);
        itemIds = new ArrayList<>();
        quantities = new ArrayList<>();
        prices = new ArrayList<>();
    }

    public static void clickWidget() {
        Widget widget = Widgets.get(numArray[31], numArray[8], numArray[25]);
        if (widget != null) {
            widget.interact(strings[15]);
            Time.sleepTicks(numArray[8]);
        }
    }

    public static boolean hasItemNamed(String query) {
        List<Item> items = Inventory.getAll();
        if (items.isEmpty()) {
            return false;
        }

        String cleanQuery = null;
        if (query.contains(strings[12])) {
            cleanQuery = query.replace(strings[13], strings[14]).trim();
        }

        for (int i = numArray[0]; i < items.size(); i++) {
            String itemName = items.get(i).getName();
            if (itemName == null) continue;

            if (itemName.contains(query)) {
                return true;
            }
            if (cleanQuery != null && itemName.contains(cleanQuery)) {
                return true;
            }
        }
        return false;
    }

    public static void runTrades(List<Coordinate> coordinateList) {
        if (!coordinateList.isEmpty() && itemIds.isEmpty()) {
            for (int j = numArray[0]; j < coordinateList.size(); j++) {
                itemIds.add(coordinateList.get(j).getX());
                quantities.add(coordinateList.get(j).getY());
                prices.add(coordinateList.get(j).getZ());
            }
        }

        // no coins or away from the Grand Exchange -> restock at the bank and travel there
        if (!(Inventory.getCount(numArray[2]) >= numArray[1])
                || Players.getLocal().getWorldLocation().distanceTo(home) > numArray[3]) {
            if (Bank.isOpen()) {
                Time.sleepTicks(numArray[4]);
                Predicate<Item> itemFilter = item -> item.getName().toLowerCase().contains(strings[18]);
                if (Bank.contains(itemFilter)
                        && !Inventory.contains(item -> item.getName().contains(strings[17]))
                        && Players.getLocal().getWorldLocation().distanceTo(home) > numArray[3]) {
                    Bank.withdraw(itemFilter, numArray[1], Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(numArray[4]);
                    Time.sleepUntil(() -> Inventory.getCount(itemFilter) > numArray[0], numArray[5]);
                }
                if (!Bank.contains(ConstantTables.bankTableW)
                        && !Inventory.contains(item -> item.getName().contains(strings[16]))
                        && Bank.contains(numArray[6])
                        && Players.getLocal().getWorldLocation().distanceTo(home) > numArray[3]) {
                    Bank.withdraw(numArray[6], numArray[1], Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(numArray[4]);
                    Time.sleepUntil(() -> Inventory.getCount(numArray[6]) > numArray[0], numArray[5]);
                }
                if (Players.getLocal().getWorldLocation().distanceTo(home) <= numArray[3]
                        && Inventory.getCount(numArray[2]) < numArray[1]) {
                    Bank.withdrawAll(numArray[2], Bank.WithdrawMode.DEFAULT);
                    Time.sleepTicks(numArray[4]);
                    Time.sleepUntil(() -> Inventory.contains(numArray[2]), numArray[5]);
                }
            }

            if (Players.getLocal().getWorldLocation().distanceTo(home) > numArray[3]) {
                if (Bank.isOpen()) {
                    Bank.close();
                    Time.sleepTicks(numArray[7]);
                }
                if (!Bank.isOpen()) {
                    if (Inventory.contains(ConstantTables.bankTableW)) {
                        Inventory.getFirst(ConstantTables.bankTableW).interact(strings[0]);
                        Time.sleepTicks(numArray[8]);
                    }
                    if (Equipment.contains(ConstantTables.bankTableW)
                            && Players.getLocal().getAnimation() != numArray[9]) {
                        Equipment.getFirst(ConstantTables.bankTableW).interact(strings[1]);
                        Time.sleepTicks(numArray[4]);
                    }
                    Movement.walkTo(home);
                }
            }
        }

        if (!Bank.isOpen()
                && Players.getLocal().getWorldLocation().distanceTo(home) <= numArray[3]
                && Inventory.getCount(numArray[2]) < numArray[1]) {
            BankNavigator.openNearestBank();
        }

        if (!GrandExchange.isOpen()
                && Inventory.getCount(numArray[2]) > numArray[0]
                && Players.getLocal().getWorldLocation().distanceTo(home) <= numArray[3]) {
            GrandExchange.open();
            Time.sleepUntil(GrandExchange::isOpen, numArray[5]);
        }

        if (GrandExchange.isOpen()
                && Inventory.getCount(numArray[2]) > numArray[0]) {
            trades:
            for (int j = numArray[0]; j < itemIds.size(); j++) {
                String resultName = ItemNames.fetchNameFromWeb(itemIds.get(j));
                System.out.println("" + resultName + "" + itemIds.get(j));
                while (!hasItemNamed(resultName)) {
                    if (!GrandExchange.canCollect()) {
                        int index = j;
                        boolean isActive = GrandExchange.getOffers().stream()
                                .filter(offer -> offer.getItemId() == itemIds.get(index))
                                .collect(Collectors.toList()).size() > numArray[0];
                        // more than one offer for the same item: abort
                        if (isActive && GrandExchange.getOffers().stream()
                                .filter(offer -> offer.getItemId() == itemIds.get(index))
                                .collect(Collectors.toList()).size() > numArray[1]) {
                            GrandExchange.abortOffer(itemIds.get(j));
                        }
                        if (!isActive) {
                            if (GrandExchange.buy(itemIds.get(j), quantities.get(j), prices.get(j))) {
                                Time.sleepTicks(numArray[7]);
                                Time.sleepUntil(GrandExchange::canCollect, numArray[10]);
                            }
                            if (GrandExchange.getItemId() == itemIds.get(j) && GrandExchange.getQuantity() != quantities.get(j)) {
                                GrandExchange.setQuantity(quantities.get(j));
                            }
                            if (GrandExchange.getItemId() == itemIds.get(j) && GrandExchange.getPrice() != prices.get(j)) {
                                GrandExchange.setPrice(prices.get(j));
                            }
                        }
                    }

                    if (GrandExchange.canCollect()) {
                        GrandExchange.collect();
                        Time.sleepUntil(() -> !GrandExchange.canCollect(), numArray[5]);
                    }

                    // some items end the current step early once they are in the inventory
                    if (!(itemIds.get(j) == numArray[11] && Inventory.contains(numArray[11]))
                            && itemIds.get(j) != numArray[12]) {
                        if (itemIds.get(j) == numArray[13]
                                && Inventory.contains(numArray[13])) {
                            itemIds.remove(j);
                            quantities.remove(j);
                            prices.remove(j);
                            coordinateList.remove(j);
                            Time.sleepTicks(numArray[8]);
                            System.out.println(strings[3]);
                            j--;
                            continue trades;
                        }
                        if (itemIds.get(j) == numArray[14]
                                && Inventory.contains(numArray[15])) {
                            itemIds.remove(j);
                            quantities.remove(j);
                            prices.remove(j);
                            coordinateList.remove(j);
                            Time.sleepTicks(numArray[8]);
                            System.out.println(strings[4]);
                            j--;
                            continue trades;
                        }
                        if (itemIds.get(j) == numArray[16]
                                && Inventory.contains(numArray[16])) {
                            itemIds.remove(j);
                            quantities.remove(j);
                            prices.remove(j);
                            coordinateList.remove(j);
                            Time.sleepTicks(numArray[8]);
                            System.out.println(strings[5]);
                            j--;
                            continue trades;
                        }
                        if (itemIds.get(j) == numArray[18]
                                && Inventory.contains(numArray[18])) {
                            itemIds.remove(j);
                            quantities.remove(j);
                            prices.remove(j);
                            coordinateList.remove(j);
                            Time.sleepTicks(numArray[8]);
                            System.out.println(strings[6]);
                            j--;
                            continue trades;
                        }
                        if (itemIds.get(j) == numArray[20]
                                && Inventory.contains(numArray[20])) {
                            itemIds.remove(j);
                            quantities.remove(j);
                            prices.remove(j);
                            coordinateList.remove(j);
                            Time.sleepTicks(numArray[8]);
                            System.out.println(strings[7]);
                            j--;
                            continue trades;
                        }
                        if (itemIds.get(j) == numArray[22]
                                && (Inventory.contains(strings[8]) || Inventory.contains(strings[9]))) {
                            itemIds.remove(j);
                            quantities.remove(j);
                            prices.remove(j);
                            coordinateList.remove(j);
                            Time.sleepTicks(numArray[8]);
                            System.out.println(strings[10]);
                            j--;
                            continue trades;
                        }

                        if (!hasItemNamed(resultName)) {
                            if (Clues.stopping) {
                                break;
                            }
                            Time.sleepTicks(numArray[4]);
                            continue;
                        }
                        break;
                    }

                    itemIds.remove(j);
                    quantities.remove(j);
                    prices.remove(j);
                    coordinateList.remove(j);
                    Time.sleepTicks(numArray[8]);
                    System.out.println(strings[2]);
                    j--;
                    continue trades;
                }

                if (GrandExchange.canCollect()) {
                    GrandExchange.collect();
                    Time.sleepUntil(() -> !GrandExchange.canCollect(), numArray[5]);
                }

                System.out.println(coordinateList.get(j).getX());

                if (itemIds.get(j) == numArray[12]) {
                    System.out.println(strings[11]);
                    itemIds.remove(j);
                    quantities.remove(j);
                    prices.remove(j);
                    coordinateList.remove(j);
                    j--;
                    continue;
                }

                if (hasItemNamed(resultName)) {
                    System.out.println("" + resultName + "");
                    itemIds.remove(j);
                    quantities.remove(j);
                    prices.remove(j);
                    coordinateList.remove(j);
                    j--;
                }

                Time.sleepTicks(numArray[8]);
            }
        }
    }

    public static void sellFromInventory(List<Integer> itemIds) {
        if (!GrandExchange.isOpen()) {
            if (Bank.isOpen()) {
                Bank.close();
            }
            if (!Bank.isOpen()) {
                GrandExchange.open();
            }
        }

        if (GrandExchange.isOpen()) {
            Time.sleepTicks(numArray[8]);
            for (int i = numArray[0]; i < itemIds.size(); i++) {
                if (Inventory.getCount(itemIds.get(i)) > numArray[0]) {
                    if (!GrandExchange.isSelling()) {
                        GrandExchange.sell(itemIds.get(i));
                        Time.sleepTicks(numArray[8]);
                        int idx = i;
                        Time.sleepUntil(() -> GrandExchange.getItemId() == itemIds.get(idx), numArray[26]);
                    }
                    if (GrandExchange.isSelling()) {
                        // the offer is always placed at a price of 1
                        if (GrandExchange.getPrice() != numArray[27]) {
                            GrandExchange.setPrice(numArray[1]);
                            Time.sleepTicks(numArray[8]);
                            Time.sleepUntil(() -> GrandExchange.getPrice() == numArray[1], numArray[26]);
                        }
                        if (GrandExchange.getPrice() == numArray[1]) {
                            GrandExchange.confirm();
                            Time.sleepUntil(GrandExchange::canCollect, numArray[26]);
                        }
                    }
                    if (GrandExchange.canCollect()) {
                        GrandExchange.collect();
                        Time.sleepUntil(() -> !GrandExchange.canCollect(), numArray[5]);
                    }
                }
            }
        }
    }

    // decrypt methods below
    /*
     * Key is the digest of the secret
     */
    private static String decryptCipher(String encData, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(secret.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] cipherBytes = Base64.getDecoder().decode(encData.getBytes(StandardCharsets.UTF_8));
            byte[] plainBytes = cipher.doFinal(cipherBytes);

            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /*
     * DES, key is the first 8 bytes of the digest of the secret
     */
    private static String decryptDes(String encData, String secret) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] fullKey = md.digest(secret.getBytes(StandardCharsets.UTF_8));
            byte[] desKey = Arrays.copyOf(fullKey, numArray[23]);

            SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] cipherBytes = Base64.getDecoder().decode(encData.getBytes(StandardCharsets.UTF_8));
            byte[] plainBytes = cipher.doFinal(cipherBytes);

            return new String(plainBytes, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /*
     * XOR
     */
    private static String decryptXor(String encData, String key) {
        encData = new String(Base64.getDecoder().decode(encData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        int keyIndex = numArray[0];
        for (char c : encData.toCharArray()) {
            result.append((char)(c ^ key.toCharArray()[keyIndex % key.length()]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static void initConstants() {
        numArray = new int[39];
        numArray[0] = 0;
        numArray[1] = 1;
        numArray[2] = 995;
        numArray[3] = 10;
        numArray[4] = 3;
        numArray[5] = 5000;
        numArray[6] = 8007;
        numArray[7] = 4;
        numArray[8] = 2;
        numArray[9] = 714;
        numArray[10] = 120000;
        numArray[11] = 426;
        numArray[12] = 3019;
        numArray[13] = 1854;
        numArray[14] = 1917;
        numArray[15] = 1918;
        numArray[16] = 428;
        numArray[17] = 5;
        numArray[18] = 8013;
        numArray[19] = 6;
        numArray[20] = 273;
        numArray[21] = 7;
        numArray[22] = 12625;
        numArray[23] = 8;
        numArray[24] = 9;
        numArray[25] = 11;
        numArray[26] = 5500;
        numArray[27] = -1;
        numArray[28] = 12;
        numArray[29] = 13;
        numArray[30] = 14;
        numArray[31] = 465;
        numArray[32] = 15;
        numArray[33] = 16;
        numArray[34] = 17;
        numArray[35] = 18;
        numArray[36] = 3165;
        numArray[37] = 3486;
        numArray[38] = 19;
    }

    // Initialize encrypted strings
    private static void initStrings() {
        strings = new String[numArray[38]];

        strings[0] = decryptCipher("", "");
        strings[1] = decryptCipher("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptXor("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptDes("", "");
        strings[8] = decryptCipher("", "");
        strings[9] = decryptDes("", "");
        strings[10] = decryptXor("", "");
        strings[11] = decryptCipher("", "");
        strings[12] = decryptDes("", "");
        strings[13] = decryptCipher("", "");
        strings[14] = decryptCipher("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptCipher("", "");
        strings[17] = decryptXor("", "");
        strings[18] = decryptCipher("", "");
    }
}

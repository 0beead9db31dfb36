package app.clues.overlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.input.Mouse;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Tab;
import net.unethicalite.api.widgets.Tabs;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.plugins.logout.Clues;

/**
 *
 * Helper class for music/dialog interactions
 */
public class MusicTabHelper
{
    // DES decryption with a key derived from a digest of the key string, truncated to 8 bytes
    private static String decryptDes(String name, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(name.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decryption with the full digest of the key string as key
    private static String decryptCipher(String name, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(name.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64 decode, then XOR each char with the repeating key
    private static String decryptXor(String name, String key) {
        name = new String(Base64.getDecoder()
                .decode(name.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : name.toCharArray()) {
            c ^= keyChars[keyIndex % keyChars.length];
            stringBuilder.append((char) c);
            keyIndex++;
        }
        return  String.valueOf(stringBuilder);
    }

    static String[] entries;
    private static String[] strings;

    static {
        initStringConstants();

        entries = new String[0];
    }

    public static void playMusicTrack(String song)
    {
        Clues.status = "" + song;

        if (!Tabs.isOpen(Tab.MUSIC))
        {
            Tabs.open(Tab.MUSIC);
            Time.sleepTicks(2);
        }

        if (Tabs.isOpen(Tab.MUSIC))
        {
            // Close an open dialog when the music tab widget is missing
            if (isNull(Widgets.get(239, 0)) && Dialog.isOpen())
            {
                Dialog.close();
            }
            if (isNull(Widgets.get(239, 0)))
            {
                return;
            }

            Widget[] songWidgets = Widgets.get(239, 6).getChildren();
            Widget listWidget = Widgets.get(162, 37);

            Widget currentSongWidget = Widgets.get(239, 0).getChild(0);

            if (isNotNull(currentSongWidget))
            {
                System.out.println(song);

                Mouse.click(currentSongWidget.getClickPoint().getX(), currentSongWidget.getClickPoint().getY(), true);
                Time.sleepTicks(ClueUtil.randomBetween(2, 3));
            }

            try
            {
                if (isNotNull(listWidget))
                {
                    Keyboard.type(song, false);
                    Time.sleepTicks(ClueUtil.randomBetween(1, 2));
                }

                List<Widget> filteredSong = Arrays.stream(songWidgets)
                        .filter(s -> s.getText().contains(song))
                        .collect(Collectors.toList());

                if (!filteredSong.isEmpty())
                {
                    Mouse.click(filteredSong.get(0).getClickPoint().getX(), filteredSong.get(0).getClickPoint().getY(), true);
                    Time.sleepTicks(ClueUtil.randomBetween(5, 6));
                    Time.sleepTicks(5);
                }
            }
            catch (Exception e)
            {
                System.out.println(e.getMessage());
                System.out.println(e.getCause());
                e.printStackTrace();
            }
        }
    }

    // True when every item is either in the inventory or equipped
    public static boolean hasAllItems(int[] listOfItems)
    {
        for (int i = 0; i < listOfItems.length; i++)
        {
            int item = listOfItems[i];
            if (!Inventory.contains(item) && !Equipment.contains(item))
            {
                return false;
            }
        }

        return true;
    }

    public static void selectDialogSlot20()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(20).interact(strings[0]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[1], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot15()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(15).interact(strings[2]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[3], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot4()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(4).interact(strings[4]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[5], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot12()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(12).interact(strings[6]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[7], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot5()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(5).interact(strings[8]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[9], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot2()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(2).interact(strings[10]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[11], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot19()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(19).interact(strings[12]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[13], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot7()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(7).interact(strings[14]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[15], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot6()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(6).interact(strings[16]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[17], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot18()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(18).interact(strings[18]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[19], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot9()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(9).interact(strings[20]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[21], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot11()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(11).interact(strings[22]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[23], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot14()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(14).interact(strings[24]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[25], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot10()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(10).interact(strings[26]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[27], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    public static void selectDialogSlot13()
    {
        if (!Dialog.isOpen())
        {
            Widgets.get(216, 2).getChild(13).interact(strings[28]);
            Time.sleepTicks(2);
            NpcDialog.talkToNpcWithOptions(strings[29], entries);
        }

        if (Dialog.isOpen())
        {
            NpcDialog.chooseOrContinue(entries);
        }
    }

    private static void initStringConstants() {
        strings = new String[30];
        strings[0] = decryptDes("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptCipher("", "");
        strings[3] = decryptXor("", "");
        strings[4] = decryptCipher("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptCipher("", "");
        strings[7] = decryptXor("", "");
        strings[8] = decryptXor("", "");
        strings[9] = decryptDes("", "");
        strings[10] = decryptDes("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decryptXor("", "");
        strings[13] = decryptXor("", "");
        strings[14] = decryptDes("", "");
        strings[15] = decryptXor("", "");
        strings[16] = decryptCipher("", "");
        strings[17] = decryptDes("", "");
        strings[18] = decryptXor("", "");
        strings[19] = decryptDes("", "");
        strings[20] = decryptCipher("", "");
        strings[21] = decryptDes("", "");
        strings[22] = decryptXor("", "");
        strings[23] = decryptXor("", "");
        strings[24] = decryptCipher("", "");
        strings[25] = decryptCipher("", "");
        strings[26] = decryptXor("", "");
        strings[27] = decryptDes("", "");
        strings[28] = decryptDes("", "");
        strings[29] = decryptXor("", "");
    }

    private static boolean isNull(Object value)
    {
        return value == null;
    }

    private static boolean isNotNull(Object value)
    {
        return value != null;
    }

}

/*
 * Walks the local player toward a bank, opens the bank booth, chest or banker found there, and
 * withdraws items through the unethicalite game API. The static initializer fills the constants
 * table first, then the lookupNames table of action and object names produced by three string
 * decoders, and only then builds the fixed world areas and points, so no static member may be read
 * before initConstants has run. walkToBank and openNearestBank each test the player's current
 * position against those areas, act on the first matching case and return, so reaching or opening
 * a bank takes repeated calls. The withdraw helpers assume a bank window is already open.
 */
package app.clues.overlay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Time;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.GrandExchange;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Dialog;

/**
 * Holds only static state and static methods; every numeric literal the methods use is read from
 * the constants table instead of being written inline.
 */
public class BankNavigator
{

	/**
	 * Areas are built as WorldArea(x, y, width, height, plane); for swbank that is (3143, 3473,
	 * 41, 39, 0), which covers x 3143 to 3183 and y 3473 to 3511 on plane 0.
	 */
	public static final WorldArea swbank;
	public static final WorldPoint homePoint;
	public static final WorldArea fallyBank;
	public static final WorldArea varrockBank;
	public static final WorldArea nebank;
	public static final WorldArea faladorInner;
	public static final WorldArea varrockHome;
	public static final WorldArea faladorBank;
	public static final WorldArea tunnelwest;
	public static final WorldArea dock;
	public static final WorldArea shantay;
	public static final WorldArea barbarian;
	public static final WorldArea castleWars;
	public static final WorldArea crafts;
	public static final WorldArea westbank;
	/**
	 * Unlike the areas above, these three points are not final and can be reassigned after class
	 * loading.
	 */
	public static WorldPoint faladorCenter;
	public static WorldPoint shipyardSE;
	static WorldPoint seBank;
	/**
	 * Sized from constants[107] to 29 slots, each filled once in initLookupNames; callers reach a
	 * slot through a constants entry, so constants[55] selects slot 28.
	 */
	private static String[] lookupNames;
	private static int[] constants;


	static {
		// Must run first, because the field initializers and initLookupNames below all index into
		// constants and would fail on a null array.
		initConstants();


		// initLookupNames runs before the areas are built because it also reads constants and the
		// decoders reuse constants[2] and constants[37].
		initLookupNames();         swbank = new WorldArea(constants[56], constants[57], constants[58], constants[59], constants[2]);
		homePoint = new WorldPoint(constants[60], constants[61], constants[2]);
		// Uses constants[64] for both width and height, so fallyBank is a 105 by 105 square rather
		// than a rectangle.
		fallyBank = new WorldArea(constants[62], constants[63], constants[64], constants[64], constants[2]);
		varrockBank = new WorldArea(constants[65], constants[66], constants[67], constants[68], constants[2]);
		nebank = new WorldArea(constants[69], constants[70], constants[46], constants[11], constants[2]);
		faladorInner = new WorldArea(constants[71], constants[72], constants[73], constants[74], constants[2]);
		varrockHome = new WorldArea(constants[75], constants[76], constants[77], constants[78], constants[2]);
		castleWars = new WorldArea(constants[79], constants[80], constants[43], constants[44], constants[2]);
		faladorBank = new WorldArea(constants[81], constants[82], constants[83], constants[84], constants[2]);
		tunnelwest = new WorldArea(constants[85], constants[86], constants[87], constants[88], constants[2]);
		dock = new WorldArea(constants[89], constants[90], constants[83], constants[77], constants[2]);
		shantay = new WorldArea(constants[91], constants[92], constants[42], constants[27], constants[2]);
		barbarian = new WorldArea(constants[93], constants[94], constants[95], constants[96], constants[2]);
		crafts = new WorldArea(constants[97], constants[98], constants[54], constants[87], constants[2]);
		westbank = new WorldArea(constants[99], constants[100], constants[67], constants[48], constants[2]);
		faladorCenter = new WorldPoint(constants[101], constants[102], constants[2]);
		shipyardSE = new WorldPoint(constants[103], constants[104], constants[2]);
		// seBank sits on plane 1, while every other point and area here is on plane 0; RuneLite's
		// distanceTo treats points on different planes as infinitely far apart, so distance tests
		// against seBank only succeed when the player is on plane 1.
		seBank = new WorldPoint(constants[105], constants[106], constants[1]);
	}

	private static void initLookupNames() {
		// The slot indices used below are constants 0 through 28, each exactly once, so no slot is
		// overwritten.
		lookupNames = new String[constants[107]];

		// A slot decoded by decryptDefault or decryptDes ends up null if its decoder throws,
		// because both decoders catch the exception and return null.
		lookupNames[constants[2]] = decryptDefault("", "");
		lookupNames[constants[1]] = xorDecode("", "");
		lookupNames[constants[14]] = xorDecode("", "");
		lookupNames[constants[15]] = xorDecode("", "");
		lookupNames[constants[32]] = decryptDes("", "");
		lookupNames[constants[21]] = decryptDefault("", "");
		lookupNames[constants[13]] = xorDecode("", "");
		lookupNames[constants[35]] = xorDecode("", "");
		lookupNames[constants[37]] = decryptDefault("", "");
		lookupNames[constants[39]] = decryptDefault("", "");
		lookupNames[constants[27]] = xorDecode("", "");
		lookupNames[constants[26]] = xorDecode("", "");
		lookupNames[constants[40]] = xorDecode("", "");
		lookupNames[constants[41]] = decryptDes("", "");
		lookupNames[constants[42]] = xorDecode("", "");
		lookupNames[constants[43]] = decryptDefault("", "");
		lookupNames[constants[44]] = decryptDes("", "");
		lookupNames[constants[45]] = xorDecode("", "");
		lookupNames[constants[46]] = decryptDefault("", "");
		lookupNames[constants[47]] = decryptDes("", "");
		lookupNames[constants[11]] = decryptDefault("", "");
		lookupNames[constants[48]] = xorDecode("", "");
		lookupNames[constants[49]] = decryptDes("", "");
		lookupNames[constants[50]] = xorDecode("", "");
		lookupNames[constants[51]] = decryptDes("", "");
		lookupNames[constants[52]] = xorDecode("", "");
		lookupNames[constants[53]] = xorDecode("", "");
		lookupNames[constants[54]] = decryptDes("", "");
		lookupNames[constants[55]] = xorDecode("", "");
	}
	/**
	 * Base64-decodes the input, reads the bytes as UTF-8, then XORs each character with the key
	 * character at the same position modulo the key length, so the key repeats; with a
	 * three-character key, the fifth character (position 4) is XORed with key character 1.
	 */
	private static String xorDecode(String input, String input2)
	{
		// Base64 decode cipherText
		byte[] decodedBytesCipher = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
		input = new String(decodedBytesCipher, StandardCharsets.UTF_8);

		StringBuilder decrypt = new StringBuilder();
		char[] ESKA =input2.toCharArray();
		// The position counter starts at constants[2], which is 0, and increases by one per
		// decoded character.
		int emheh = constants[2];
		for (char c : input.toCharArray())
		{
			int index = emheh % ESKA.length;
			char yynyapuba = ESKA[index];
			char iohemi = (char) (c ^ yynyapuba);
			decrypt.append(iohemi);
			emheh++;
		}
		return String.valueOf(decrypt);
	}
	/**
	 * Hashes the key string with MessageDigest, keeps the first 8 bytes as a DES key,
	 * Base64-decodes the text and decrypts it with the provider's default DES transformation; any
	 * exception is printed and the method returns null.
	 */
	private static String decryptDes(final String text, final String decryptKey)
	{
		String finalresult = null;

		try
		{
			MessageDigest mdKey = MessageDigest.getInstance("");
			byte[] digestOfPassword = mdKey.digest(decryptKey.getBytes(StandardCharsets.UTF_8));
			// Arrays.copyOf with constants[37], which is 8, truncates the digest to the 8 bytes a
			// DES key takes, or zero-pads it if the digest were shorter.
			byte[] keyBytes = Arrays.copyOf(digestOfPassword, constants[37]);
			SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");

			Cipher decipher = Cipher.getInstance("DES");
			decipher.init(Cipher.DECRYPT_MODE, key);
			byte[] M = text.getBytes(StandardCharsets.UTF_8);
			byte[] plainTextBytes = decipher.doFinal(Base64.getDecoder().decode(M));
			finalresult = new String(plainTextBytes, StandardCharsets.UTF_8);
		}
		catch (final Exception e2)
		{
			e2.printStackTrace();
		}

		return finalresult;
	}
	/**
	 * Same flow as decryptDes, except that the whole digest becomes the key without truncation and
	 * the key and cipher algorithms are chosen by name; a failure is printed and yields null.
	 */
	private static String decryptDefault(String input, String input2)
	{
		String finalresult = null;
		try {
			// Hash the decryption key
			MessageDigest md = MessageDigest.getInstance("");
			byte[] digestOfPassword = md.digest(input2.getBytes(StandardCharsets.UTF_8));

			// Create a decryption cipher using the hashed key
			SecretKeySpec keySpec = new SecretKeySpec(digestOfPassword, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);

			// Base64 decode cipherText
			byte[] decodedBytesCipher = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));

			// doFinal both decrypts and strips padding, so a wrong key or damaged input usually
			// ends in an exception here, which the catch below turns into a null result.
			byte[] plainTextBytes = cipher.doFinal(decodedBytesCipher);
			finalresult = new String(plainTextBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return finalresult;
	}


	// Coordinates, sizes, indices and timings used throughout the class



	private static void initConstants() {
		// Holds 108 entries: world coordinates, area sizes, tile distances, tick counts, slot
		// indices into lookupNames, a varbit id at index 0, -1 at index 12 for comparison with the
		// player's animation, a 4000 ms timeout at index 38, and the lookupNames size 29 at index
		// 107.
		constants = new int[108];
		constants[0] = 2176;
		constants[1] = 1;
		constants[2] = 0;
		constants[3] = 2812;
		constants[4] = 9858;
		constants[5] = 75;
		constants[6] = 31;
		constants[7] = 2452;
		constants[8] = 4473;
		constants[9] = 2952;
		constants[10] = 5773;
		constants[11] = 20;
		constants[12] = -1;
		constants[13] = 6;
		constants[14] = 2;
		constants[15] = 3;
		constants[16] = 40;
		constants[17] = 2352;
		constants[18] = 3163;
		constants[19] = 2800;
		constants[20] = 6107;
		constants[21] = 5;
		constants[22] = 2608;
		constants[23] = 3392;
		constants[24] = 2564;
		constants[25] = 2860;
		constants[26] = 11;
		constants[27] = 10;
		constants[28] = 1677;
		constants[29] = 3502;
		constants[30] = 43;
		constants[31] = 52;
		constants[32] = 4;
		constants[33] = 3151;
		constants[34] = 3921;
		constants[35] = 7;
		constants[36] = 30;
		constants[37] = 8;
		constants[38] = 4000;
		constants[39] = 9;
		constants[40] = 12;
		constants[41] = 13;
		constants[42] = 14;
		constants[43] = 15;
		constants[44] = 16;
		constants[45] = 17;
		constants[46] = 18;
		constants[47] = 19;
		constants[48] = 21;
		constants[49] = 22;
		constants[50] = 23;
		constants[51] = 24;
		constants[52] = 25;
		constants[53] = 26;
		constants[54] = 27;
		constants[55] = 28;
		constants[56] = 3143;
		constants[57] = 3473;
		constants[58] = 41;
		constants[59] = 39;
		constants[60] = 3204;
		constants[61] = 3365;
		constants[62] = 2907;
		constants[63] = 3210;
		constants[64] = 105;
		constants[65] = 3196;
		constants[66] = 3366;
		constants[67] = 35;
		constants[68] = 58;
		constants[69] = 3125;
		constants[70] = 3619;
		constants[71] = 3614;
		constants[72] = 3418;
		constants[73] = 92;
		constants[74] = 37;
		constants[75] = 3130;
		constants[76] = 3441;
		constants[77] = 49;
		constants[78] = 68;
		constants[79] = 1630;
		constants[80] = 3936;
		constants[81] = 2940;
		constants[82] = 3309;
		constants[83] = 45;
		constants[84] = 36;
		constants[85] = 2318;
		constants[86] = 3146;
		constants[87] = 42;
		constants[88] = 51;
		constants[89] = 2765;
		constants[90] = 6092;
		constants[91] = 3377;
		constants[92] = 3266;
		constants[93] = 2639;
		constants[94] = 3141;
		constants[95] = 54;
		constants[96] = 32;
		constants[97] = 1234;
		constants[98] = 3723;
		constants[99] = 3199;
		constants[100] = 3486;
		constants[101] = 2975;
		constants[102] = 3242;
		constants[103] = 1722;
		constants[104] = 3465;
		constants[105] = 3044;
		constants[106] = 4973;
		constants[107] = 29;
	}



	/**
	 * These small comparison helpers give the same result as the plain operators and are used only
	 * inside this class.
	 */
	private static boolean intEquals(int arg1, int arg2) {
		return arg1 == arg2;
	}
	private static boolean greaterThan(int arg1, int arg2) {
		return arg1 > arg2;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}


	public static void walkToBank(BankLocation location)
	{
		// When the varbit with id constants[0] reads 1 and a dialog is open, the option named by
		// slot 0 is chosen or the dialog is continued before any movement happens.
		if (intEquals(Vars.getBit(constants[0]), constants[1]) && Dialog.isOpen())
		{
			NpcDialog.chooseOrContinue(new String[]{lookupNames[constants[2]]});
		}

		// These local areas and points are rebuilt on every call, because they are not stored as
		// fields.
		WorldArea vottle = new WorldArea(constants[3], constants[4], constants[5], constants[6], constants[2]);
		WorldPoint vottlehouse = new WorldPoint(constants[7], constants[8], constants[2]);
		WorldPoint ooter = new WorldPoint(constants[9], constants[10], constants[2]);

		// True when the player stands exactly on vottlehouse, is at most 20 tiles from ooter,
		// because !greaterThan(d, 20) means d <= 20, or is inside the vottle area.
		if ((Players.getLocal().getWorldLocation().equals(vottlehouse)
				|| !greaterThan(Players.getLocal().getWorldLocation().distanceTo(ooter), constants[11]))
				|| vottle.contains(Players.getLocal().getWorldLocation()))
		{
			// The item is used only while getAnimation() returns -1, meaning no animation is
			// playing, which keeps the action from repeating mid-animation; the 6-tick sleep then
			// lets it take effect.
			if (Inventory.contains(item -> item.getName().contains(lookupNames[constants[55]]))
					&& intEquals(Players.getLocal().getAnimation(), constants[12]))
			{
				Inventory.getFirst(item -> item.getName().contains(lookupNames[constants[54]])).interact(lookupNames[constants[1]]);
				Time.sleepTicks(constants[13]);
			}
		}

		// Each item is acted on only when it is carried but not worn, so once it is equipped these
		// two checks stop firing on later calls.
		if (Inventory.contains(ClueItems.tableWestVarrock) && !Equipment.contains(ClueItems.tableWestVarrock)) {
			Inventory.getFirst(ClueItems.tableWestVarrock).interact(lookupNames[constants[14]]);
			Time.sleepTicks(constants[14]);
		}
		if (Inventory.contains(ClueItems.tableFaladorSouth) && !Equipment.contains(ClueItems.tableFaladorSouth)) {
			Inventory.getFirst(ClueItems.tableFaladorSouth).interact(lookupNames[constants[15]]);
			Time.sleepTicks(constants[14]);
		}

		// The cases are nested from the outside in. Near homePoint (within 20 tiles) or inside
		// varrockBank the player heads to VARROCK_WEST_BANK; within 40 tiles of faladorCenter or
		// inside fallyBank or faladorInner the target is FALADOR_EAST_BANK; only outside both
		// regions do the area checks below run. For example, a player at (3210, 3365) is 6 tiles
		// from homePoint and takes the Varrock branch.
		if (greaterThan(Players.getLocal().getWorldLocation().distanceTo(homePoint), constants[11]) && !varrockBank.contains(Players.getLocal().getWorldLocation()))
		{
			if (greaterThan(Players.getLocal().getWorldLocation().distanceTo(faladorCenter), constants[16]) && !fallyBank.contains(Players.getLocal().getWorldLocation()) && !faladorInner.contains(Players.getLocal().getWorldLocation()))
			{
				// The else-if chain is tested in order and only the first matching area acts, so
				// an overlap between these areas resolves to the earlier check.
				if (faladorBank.contains(Players.getLocal().getWorldLocation()))
				{
					Movement.walkTo(BankLocation.FALADOR_WEST_BANK);
					Time.sleepTicks(constants[14]);
				}
				else if (varrockHome.contains(Players.getLocal().getWorldLocation()))
				{
					Movement.walkTo(Locations.fountain);
					Time.sleepTicks(constants[14]);
				}
				else if (tunnelwest.contains(Players.getLocal().getWorldLocation()))
				{
					WorldPoint edgewest = new WorldPoint(constants[17], constants[18], constants[2]);
					// Movement stops once the player is within 2 tiles of edgewest, so later calls
					// in this area do nothing more.
					if (greaterThan(Players.getLocal().getWorldLocation().distanceTo(edgewest), constants[14]))
					{
						Movement.walkTo(edgewest);
						Time.sleepTicks(constants[1]);
					}
				}
				else if (dock.contains(Players.getLocal().getWorldLocation()))
				{
					WorldPoint edgewest = new WorldPoint(constants[19], constants[20], constants[2]);
					if (greaterThan(Players.getLocal().getWorldLocation().distanceTo(edgewest), constants[14]))
					{
						Movement.walkTo(edgewest);
						Time.sleepTicks(constants[1]);
					}
				}
				else if (westbank.contains(Players.getLocal().getWorldLocation()))
				{
					// Walks to the fountain only while the player is more than 5 tiles from it.
					if (greaterThan(Players.getLocal().getWorldLocation().distanceTo(Locations.fountain), constants[21]))
					{
						Movement.walkTo(Locations.fountain);
						Time.sleepTicks(constants[1]);

					}
				}

				else
				{
					// This is the fallback for any position not matched above: extra steps in
					// three local areas, then an unconditional walk toward the requested location.
					WorldArea fountainVarrockLumbyridge = new WorldArea(constants[22], constants[23], constants[13], constants[21], constants[2]);
					WorldArea varrockWestGate = new WorldArea(constants[24], constants[25], constants[26], constants[27], constants[2]);
					WorldArea fallyLumbySlops = new WorldArea(constants[28], constants[29], constants[30], constants[31], constants[2]);

					if ((fountainVarrockLumbyridge.contains(Players.getLocal().getWorldLocation()) || fallyLumbySlops.contains(Players.getLocal().getWorldLocation())) || varrockWestGate.contains(Players.getLocal().getWorldLocation()))
					{
						// The presence test reads slot 26 while the item it uses is found by slot
						// 25, and the interaction is followed by a 4-tick wait.
						if (Inventory.contains(item -> item.getName().contains(lookupNames[constants[53]])))
						{
							Inventory.getFirst(item -> item.getName().contains(lookupNames[constants[52]])).interact(lookupNames[constants[32]]);
							Time.sleepTicks(constants[32]);
						}
					}

					WorldArea fountainVarrockWest = new WorldArea(constants[33], constants[34], constants[35], constants[13], constants[2]);
					if (fountainVarrockWest.contains(Players.getLocal().getWorldLocation()))
					{
						TileObject fountaineast = TileObjects.getNearest(lookupNames[constants[21]]);
						// Guards against no matching object being loaded nearby, in which case
						// this step is skipped and the walk below still runs.
						if (isNotNull(fountaineast)) {
							fountaineast.interact(lookupNames[constants[13]]);
							Time.sleepTicks(constants[32]);
						}
					}

					// Reached on every fallback call, even after an item or object interaction
					// above in the same call.
					Movement.walkTo(location);
					Time.sleepTicks(constants[14]);
				}
			}
			else
			{
				Movement.walkTo(BankLocation.FALADOR_EAST_BANK);
				Time.sleepTicks(constants[14]);
			}
		}
		else
		{

			Movement.walkTo(BankLocation.VARROCK_WEST_BANK);
			Time.sleepTicks(constants[14]);
		}
	}


	public static void openNearestBank()
	{
		// This only matches on plane 1 (see seBank). Execution continues into the checks below
		// even when the banker was used, so one call may try more than one way to open the bank.
		if (lessOrEqual(Players.getLocal().getWorldLocation().distanceTo(seBank),
				constants[36]))
		{
			var banker = NPCs.getNearest(lookupNames[constants[35]]);
			if (isNotNull(banker))
			{
				banker.interact(lookupNames[constants[37]]);
				// Blocks until the bank interface opens or 4000 ms pass, whichever comes first.
				Time.sleepUntil(Bank::isOpen,constants[38]);
			}
		}

		// Inside the Grand Exchange bank area or swbank the outer else calls
		// GrandExchange.openBank; everywhere else an object is searched for by name.
		if ((!BankLocation.GRAND_EXCHANGE_BANK.getArea().contains(Players.getLocal().getWorldLocation()) && !swbank.contains(Players.getLocal().getWorldLocation())))
		{
			// True only when the player is outside all six listed areas and more than 20 tiles
			// from shipyardSE; any of those places instead uses the object named by slot 9 in the
			// else branch.
			if ((!BankLocation.CASTLE_WARS_BANK.getArea().contains(Players.getLocal().getWorldLocation()) && !BankLocation.BARBARIAN_OUTPOST_BANK.getArea().contains(Players.getLocal().getWorldLocation())) && !BankLocation.SHANTAY_PASS_BANK.getArea().contains(Players.getLocal().getWorldLocation())
					&& !nebank.contains(Players.getLocal().getWorldLocation())
					&& !castleWars.contains(Players.getLocal().getWorldLocation())
					&& !lessOrEqual(Players.getLocal().getWorldLocation().distanceTo(shipyardSE), constants[11]))
			{
				if ((!shantay.contains(Players.getLocal().getWorldLocation())
						&& !crafts.contains(Players.getLocal().getWorldLocation()))
						&& !barbarian.contains(Players.getLocal().getWorldLocation()))
				{
					if (tunnelwest.contains(Players.getLocal().getWorldLocation()))
					{
						// This getNearest overload measures from the player's current tile, and
						// the object is used only if it offers the action in slot 21.
						var bankObj = TileObjects.getNearest(Players.getLocal().getWorldLocation(), lookupNames[constants[11]]);
						if (isNotNull(bankObj) && bankObj.hasAction(lookupNames[constants[48]]))
						{
							bankObj.interact(lookupNames[constants[49]]);
							Time.sleepTicks(constants[15]);
							Time.sleepUntil(Bank::isOpen, constants[38]);
						}

					} else if ((!swbank.contains(Players.getLocal().getWorldLocation()) && greaterThan(Players.getLocal().getWorldLocation().distanceTo(seBank), constants[36])))
					{
						var bankObj = TileObjects.getNearest(Players.getLocal().getWorldLocation(), lookupNames[constants[50]]);
						if (isNotNull(bankObj))
						{
							bankObj.interact(lookupNames[constants[51]]);
							Time.sleepTicks(constants[15]);
							Time.sleepUntil(Bank::isOpen, constants[38]);
						}
					}
				} else {
					// Both candidate objects are looked up and tried one after the other, so if
					// the first opens the bank the second interaction can still be sent.
					var bankObj = TileObjects.getNearest(Players.getLocal().getWorldLocation(), lookupNames[constants[42]]);
					var bankObj2 = TileObjects.getNearest(Players.getLocal().getWorldLocation(), lookupNames[constants[43]]);

					if (isNotNull(bankObj) && bankObj.hasAction(lookupNames[constants[44]])) {
						bankObj.interact(lookupNames[constants[45]]);
						Time.sleepTicks(constants[15]);
						Time.sleepUntil(Bank::isOpen, constants[38]);
					}

					if (isNotNull(bankObj2) && bankObj2.hasAction(lookupNames[constants[46]])) {
						bankObj2.interact(lookupNames[constants[47]]);
						Time.sleepTicks(constants[15]);
						Time.sleepUntil(Bank::isOpen, constants[38]);
					}
				}
			}
			else
			{
				var bankObj = TileObjects.getNearest(Players.getLocal().getWorldLocation(), lookupNames[constants[39]]);
				if (isNotNull(bankObj))
				{
					// Each action is checked separately, so an object offering both actions is
					// interacted with twice, each time followed by the same wait.
					if (bankObj.hasAction(lookupNames[constants[27]]))
					{
						bankObj.interact(lookupNames[constants[26]]);
						Time.sleepTicks(constants[15]);
						Time.sleepUntil(Bank::isOpen, constants[38]);
					}

					if (bankObj.hasAction(lookupNames[constants[40]]))
					{
						bankObj.interact(lookupNames[constants[41]]);
						Time.sleepTicks(constants[15]);
						Time.sleepUntil(Bank::isOpen, constants[38]);
					}
				}
			}

		}
		else
		{
			// This is the only branch that opens the bank without a name lookup, relying on the
			// library's Grand Exchange helper.
			GrandExchange.openBank();
			Time.sleepTicks(constants[15]);
			Time.sleepUntil(Bank::isOpen, constants[38]);
		}

	}
	private static boolean lessOrEqual(int arg1, int arg2) {

		return arg1 <= arg2;
	}
	private static boolean lessThan(int arg1, int arg2) {

		return arg1 < arg2;
	}

	/**
	 * Requests one of each id in array order with a one-tick pause between requests; an empty
	 * array does nothing.
	 */
	public static void withdrawEachOne(int[] items)
	{
		for (int i = constants[2];
			 lessThan(i, items.length);
			 i++)
		{
			Bank.withdraw(items[i], constants[1], Bank.WithdrawMode.DEFAULT);
			Time.sleepTicks(constants[1]);
		}
	}

	/**
	 * Requests the same amount of every id, with a one-tick pause after each request.
	 */
	public static void withdrawAllWithAmount(int[] items, int amount)
	{
		for (int i = constants[2];
			 lessThan(i, items.length);
			 i++)
		{
			Bank.withdraw(items[i], amount, Bank.WithdrawMode.DEFAULT);
			Time.sleepTicks(constants[1]);
		}
	}

	/**
	 * Stops at the first id that is in the inventory after its withdraw, so later ids are not
	 * requested. With {a, b, c} where a is not banked, b is withdrawn, found in the inventory and
	 * the loop breaks, so c is never requested; if a was already carried, the loop stops after a.
	 */
	public static void withdrawUntilInInventory(int[] items, int amount)
	{
		for (int i = constants[2];
			 lessThan(i, items.length);
			 i++)
		{
			Bank.withdraw(items[i], amount, Bank.WithdrawMode.DEFAULT);
			Time.sleepTicks(constants[1]);
			if (!Inventory.contains(items[i]))
			{
				continue;
			}
			break;
		}
		Time.sleepTicks(constants[1]);
		// Closes any dialog left open, such as one raised by a withdraw, so the next bank action
		// is not blocked.
		if (Dialog.isOpen())
		{
			Dialog.close();
		}
	}

	public static void withdrawNoted(int unnoted, int amount)
	{
		// Takes the unnoted item id and lets WithdrawMode.NOTED turn it into notes, then waits one
		// tick.
		Bank.withdraw(unnoted, amount, Bank.WithdrawMode.NOTED);
		Time.sleepTicks(constants[1]);
	}

	public static void withdrawIfBanked(int item, int amount)
	{
		// A missing item only prints its id and is skipped, without throwing.
		if (!Bank.contains(item))
		{
			System.out.println("" + item + "");
		}
		if (Bank.contains(item))
		{
			Bank.withdraw(item, amount, Bank.WithdrawMode.DEFAULT);
			Time.sleepTicks(constants[1]);
		}

		// The dialog is closed whether or not a withdraw happened in this call.
		if (Dialog.isOpen())
		{
			Dialog.close();
		}

	}


}

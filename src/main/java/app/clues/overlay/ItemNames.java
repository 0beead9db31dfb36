/*
 * Maps item ids to display names by two routes: an instance method that asks the game's
 * ItemManager for the item's composition, and a static lookup that first checks ids held in the
 * ints table and otherwise requests a URL built from the id, pulling one regex group out of the
 * reply. Both routes read the static tables strings and ints, which the static initializer fills
 * once per class load. The ItemManager is static as well, so a constructor call must come before
 * getItemName.
 */
package app.clues.overlay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.ItemComposition;
import net.runelite.client.game.ItemManager;

public class ItemNames
{
	/**
	 * Text values, reached only through indexes taken from ints; sized and filled in initStrings,
	 * so any slot not assigned there stays null.
	 */
	private static String[] strings;
	/**
	 * Integer constants used as item ids to compare, indexes into strings, a response code, a key
	 * length and a cipher mode; filled by initInts.
	 */
	private static int[] ints;
	/**
	 * Shared by all instances; null until the first constructor call.
	 */
	private static ItemManager itemManager;

	static
	{
		// Must run before initStrings, which reads ints for both the array size and every slot
		// index; in the other order it would hit a null array.
		initInts();
		initStrings();
	}

	public ItemNames(ItemManager itemManager)
	{
		// Writes the static field, so the manager passed last is the one every instance uses.
		ItemNames.itemManager = itemManager;
	}

	/**
	 * Compiles the pattern stored at strings[ints[33]] on every call and returns capture group
	 * ints[3] of the first match found anywhere in the input, or null when nothing matches.
	 */
	private static String extractMatch(String input)
	{
		String match = null;
		Pattern pattern = Pattern.compile(strings[ints[33]]);
		Matcher matcher = pattern.matcher(input);

		if (matcher.find())
		{
			match = matcher.group(ints[3]);
		}

		return match;
	}

	private static boolean isLessThan(int x, int y) {
		return x < y;
	}

	public static String fetchNameFromWeb(int itemId)
	{
		// Ids are tested top to bottom and the first equal one returns its fixed string at once,
		// with no network request.
		if (isEqual(itemId, ints[0])) {
			return strings[ints[1]];
		}

		if (isEqual(itemId, ints[2])) {
			return strings[ints[3]];
		}
		if (isEqual(itemId, ints[4])) {
			return strings[ints[5]];
		}
		if (isEqual(itemId, ints[6])) {
			return strings[ints[7]];
		}

		if (isEqual(itemId, ints[8])) {
			return strings[ints[9]];
		}
		if (isEqual(itemId, ints[2])) {
			return strings[ints[10]];
		}

		if (isEqual(itemId, ints[11])) {
			return strings[ints[12]];
		}
		if (isEqual(itemId, ints[13])) {
			return strings[ints[14]];
		}
		if (isEqual(itemId, ints[15])) {
			return strings[ints[16]];
		}
		if (isEqual(itemId, ints[17])) {
			return strings[ints[18]];
		}
		if (isEqual(itemId, ints[19])) {
			return strings[ints[20]];
		}
		if (isEqual(itemId, ints[21])) {
			return strings[ints[22]];
		}
		if (isEqual(itemId, ints[23])) {
			return strings[ints[24]];
		}
		if (isEqual(itemId, ints[25])) {
			return strings[ints[26]];
		}
		if (isEqual(itemId, ints[27])) {
			return strings[ints[28]];
		}
		if (isEqual(itemId, ints[29])) {
			return strings[ints[30]];
		}

		// Any id not matched above is looked up over HTTP.
		String apiUrl = "" + itemId;

		try
		{
			URL url = new URL(apiUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod(strings[ints[31]]);
			int responseCode = connection.getResponseCode();

			// Only a response code equal to ints[32] has its body read; any other code falls
			// through to return null.
			if (isEqual(responseCode, ints[32]))
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				StringBuilder response = new StringBuilder();
				String line;

				// Lines are joined without separators, so the pattern in extractMatch sees the
				// whole body as one line.
				while (isNotNull(line = reader.readLine()))
				{
					response.append(line);
				}

				reader.close();
				String jsonResponse = String.valueOf(response);
				return extractMatch(jsonResponse);
			}
		}
		catch (IOException e)
		{
			// I/O failures are printed and end in the same null as an unmatched response code.
			e.printStackTrace();
		}

		return null;
	}

	public String getItemName(int itemID)
	{
		ItemComposition itemComposition = itemManager.getItemComposition(itemID);

		// Falls back to the text at strings[ints[34]] when the manager returns no composition.
		return isNotNull(itemComposition) ? itemComposition.getName() : strings[ints[34]];
	}

	private static boolean isEqual(int obj1, int obj2) {
		return obj1 == obj2;
	}

	private static boolean isNotNull(Object str)
	{
		return str != null;
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String encodedWord, String keyString)
	{
		byte[] decodedBytes = Base64.getDecoder()
						.decode(encodedWord.getBytes(StandardCharsets.UTF_8));
		// The bytes are turned back into UTF-8 text first, so the XOR below works per char, not
		// per byte.
		encodedWord = new String(decodedBytes, StandardCharsets.UTF_8);

		StringBuilder decodedString = new StringBuilder();
		char[] keyChars = keyString.toCharArray();

		int keyIndex = ints[1];
		int len, i;
		char[] encodedChars = encodedWord.toCharArray();
		len = encodedChars.length;
		for (i = ints[1]; isLessThan(i, len); i++)
		{
			char encodedChar = encodedChars[i];
			// The key index wraps by key length: with a two-char key, successive chars alternate
			// between the two key chars.
			char keyChar = keyChars[keyIndex % keyChars.length];
			char xorResult = (char) (encodedChar ^ keyChar);
			decodedString.append(xorResult);
			keyIndex++;
		}

		return String.valueOf(decodedString);
	}

	private static String desDecode(String word, String key)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("");
			// Hashes the key text and keeps only the first ints[16] bytes of the digest as the key
			// material.
			byte[] keyBytes = Arrays.copyOf(digest.digest(key.getBytes(StandardCharsets.UTF_8)), ints[16]);

			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");

			Cipher cipher = Cipher.getInstance("DES");
			// The mode passed to init comes from ints[5].
			cipher.init(ints[5], secretKey);
			// The input is Base64 text; it is decoded to bytes, run through doFinal, and the
			// result is read as UTF-8.
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder()
							.decode(word.getBytes(StandardCharsets.UTF_8)));

			return new String(decryptedBytes, StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			// Any failure, whether in the digest, the key, the cipher or the Base64, is printed
			// and yields null, which then lands in the strings slot.
			ex.printStackTrace();
			return null;
		}
	}

	private static String cipherDecode(String word, String key)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("");
			// Unlike desDecode, the whole digest is used as the key, with no truncation.
			byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(ints[5], secretKey);
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder()
							.decode(word.getBytes(StandardCharsets.UTF_8)));

			return new String(decryptedBytes, StandardCharsets.UTF_8);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
	}

	private static void initStrings() {
		// Each slot index here is read from ints, so it has to match the index that
		// fetchNameFromWeb, extractMatch or getItemName later reads back.
		strings = new String[ints[35]];
		strings[ints[1]] = xorDecode("", "");
		strings[ints[3]] = desDecode("", "");
		strings[ints[5]] = desDecode("", "");
		strings[ints[7]] = xorDecode("", "");
		strings[ints[9]] = desDecode("", "");
		strings[ints[10]] = desDecode("", "");
		strings[ints[12]] = cipherDecode("", "");
		strings[ints[14]] = desDecode("", "");
		strings[ints[16]] = cipherDecode("", "");
		strings[ints[18]] = xorDecode("", "");
		strings[ints[20]] = desDecode("", "");
		strings[ints[22]] = cipherDecode("", "");
		strings[ints[24]] = desDecode("", "");
		strings[ints[26]] = desDecode("", "");
		strings[ints[28]] = cipherDecode("", "");
		strings[ints[30]] = desDecode("", "");
		strings[ints[31]] = cipherDecode("", "");
		strings[ints[33]] = cipherDecode("", "");
		strings[ints[34]] = desDecode("", "");
	}

	private static void initInts() {
		// Fixed at 36 entries; each is a constant expression evaluated once when the class loads.
		ints = new int[36];
		ints[0] = -(~0x2a80 & 0x2b92) & (~0x22 & 0x2fff);
		ints[1] = (95 + 96 - 138 + 106 ^ 101 + 47 - 15 + 63) & (0xef ^ 0xb6 ^ 2 ^ -1);
		ints[2] = -(~0x1460 & 0x3d71) & (~0 & 0x2fff);
		ints[3] =  1 ;
		ints[4] = ~0x3500 & 0x3731;
		ints[5] = 2;
		ints[6] = 0x94 ^ 0xaa;
		ints[7] = 3;
		ints[8] = -(~0x2030 & 0x68b2) & (~0x102 & 0x7be7);
		ints[9] = 0x3d ^ 0x1a ^ (0x2c ^ 0xf);
		ints[10] = 141 + 111 - 133 + 60 ^ 66 + 41 - 86 + 161;
		ints[11] = ~0x1d30 & 0x1f3e;
		ints[12] = 0xc5 ^ 0xc3;
		ints[13] = -(~0x2398 & 0x7b9b) & (~0x2204 & 0x7fef);
		ints[14] = 0x70 ^ 0x67 ^ (0x5f ^ 0x4f);
		ints[15] = -(~0x4160 & 0x53f7) & (~0x4140 & 0x5ff7);
		ints[16] = 0x98 ^ 0x90;
		ints[17] = -(~0x4170 & 0x697d) & (~0x1000 & 0x3dff);
		ints[18] = 0x12 ^ 0x1b;
		ints[19] = ~0x28c6 & 0x29d7;
		ints[20] = 140 + 29 - 118 + 136 ^ 4 + 54 - -65 + 54;
		ints[21] = -(~0x212 & 0x22bb) & (~0 & 0x3fef);
		ints[22] = 0x2e ^ 0x25;
		ints[23] = ~0x4096 & 0x5fdf;
		ints[24] = 0x11 ^ 0x1d;
		ints[25] = ~0x2025 & 0x3f6f;
		ints[26] = 0x9b ^ 0x96;
		ints[27] = ~0x6010 & 0x7f5b;
		ints[28] = 0x2e ^ 0x39 ^ (0x36 ^ 0x2f);
		ints[29] = -(~0x482a & 0x797b) & (~0x208 & 0x7fff);
		ints[30] = 0 ^ 0x2d ^ (0x3d ^ 0x1f);
		ints[31] = 0x98 ^ 0x88;
		ints[32] = 93 + 2 - 41 + 146;
		ints[33] = 0xc ^ 0 ^ (0x9e ^ 0x83);
		ints[34] = 0xe1 ^ 0x9c ^ (0x73 ^ 0x1c);
		ints[35] = 0xe ^ 0x1d;
	}
}

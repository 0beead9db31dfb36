/*
 * Draws a panel above the chatbox, always on top, showing run statistics read from static fields
 * of Clues: elapsed time, a status text, a counter with its hourly rate and, when caskets are
 * opened, a clue total with its hourly rate. Each render clears and rebuilds the panel. The label
 * texts and the number format sit in a static array that three decoding helpers fill once at class
 * load, before any render or perHour call.
 */
package app.clues.overlay;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.plugins.logout.Clues;

public class ClueOverlay extends Overlay
{
	/**
	 * Slot 0 holds the DecimalFormat pattern used by roundDecimals, and slots 1 to 6 hold the
	 * title and the row labels in display order.
	 */
	private static String[] strings;
	private final Client client;
	private final Clues clues;
	private final PanelComponent panel = new PanelComponent();

	static
	{
		initStrings();
	}

	@Inject
	private ClueOverlay(Client client, Clues clues)
	{
		this.client = client;
		this.clues = clues;
		setPosition(OverlayPosition.ABOVE_CHATBOX_RIGHT);
		setLayer(OverlayLayer.ALWAYS_ON_TOP);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// The same panel instance is reused every frame, so without this clear the rows would pile
		// up.
		panel.getChildren().clear();

		// Milliseconds since the run started; both hourly rates divide by this.
		final long now = System.currentTimeMillis() - Clues.startTime;
		// 3.6E06 is the number of milliseconds in an hour, so 12 clues over 1,800,000 ms gives 24;
		// the cast drops any fraction.
		final int cluePerHour = (int) (
			Clues.clueTotal * 3.6E06 / now
		);
		// Shown as its decimal text, 0.32.
		final double value = 0.32;
		panel.setBorder(
			new Rectangle(
				10,
				10,
				10,
				10
			)
		);
		panel.getChildren()
			.add(
				TitleComponent
					.builder()
					.color(ColorScheme.BRAND_ORANGE)
					.text(strings[1])
					.build()
			);
		panel
			.getChildren()
			.add(
				LineComponent
					.builder()
					.left(strings[2])
					.right(
						"" +
							value
					)
					.build()
			);
		panel
			.getChildren()
			.add(
				LineComponent
					.builder()
					.left(strings[3])
					.right(ClueUtil.formatTime(now))
					.build()
			);
		panel
			.getChildren()
			.add(
				LineComponent
					.builder()
					.left(strings[4])
					.right(Clues.status)
					.build()
			);
		panel
			.getChildren()
			.add(
				LineComponent
					.builder()
					.left(strings[5])
					.right(
						ClueUtil.formatNumber(Clues.counter) +
							"" +
							perHour(Clues.counter, now) +
							""
					)
					.build()
			);

		// The clue row is added only while casket opening is on.
		if (Clues.openCaskets) {
			panel
				.getChildren()
				.add(
					LineComponent
						.builder()
						.left(strings[6])
						.right(
							ClueUtil.formatNumber(Clues.clueTotal) +
								"" +
								ClueUtil.formatNumber(cluePerHour) +
								""
						)
						.build()
				);
		}

		// The width is 258 plus 20, matching the 10-pixel left and right border set above.
		panel.setPreferredSize(
			new Dimension(
				258 + 20,
				0
			)
		);
		return panel.render(graphics);
	}

	/**
	 * Converts an amount over length milliseconds into a per-hour rate, so 50 over 600,000 ms
	 * gives 300.0, then rounds it through roundDecimals.
	 */
	public static double perHour(double amount, long length) {
		return roundDecimals(
			amount * 3.6E06 / length
		);
	}

	private static double roundDecimals(double value) {
		// Formats the value with the pattern in slot 0 and parses it back, so the result keeps
		// only the digits that pattern prints.
		DecimalFormat df = new DecimalFormat(strings[0]);
		return Double.parseDouble(df.format(value));
	}

	// Labels and the number format are stored encoded and decoded once when the class loads.
	private static void initStrings() {
		strings = new String[7];
		strings[0] = decryptDes("", "");
		strings[1] = decryptCipher("", "");
		strings[2] = decryptDes("", "");
		strings[3] = decryptDes("", "");
		strings[4] = decryptCipher("", "");
		strings[5] = decodeXor("", "");
		strings[6] = decryptDes("", "");
	}

	/**
	 * Base64-decodes the value to UTF-8 text, then XORs each character with the key's characters
	 * in turn, cycling through the key.
	 */
	private static String decodeXor(String value, String key) {
		value = new String(
			Base64
				.getDecoder()
				.decode(value.getBytes(StandardCharsets.UTF_8)),
			StandardCharsets.UTF_8
		);
		StringBuilder result = new StringBuilder();

		int k = "".length();
		for (
			char c : value.toCharArray()
		) result.append(
			(char) (c ^ key.toCharArray()[k++ % key.length()])
		);
		return result.toString();
	}

	/**
	 * Hashes the key, keeps the leading digest bytes as a DES key and decrypts the Base64-decoded
	 * value; any exception prints its stack trace and leaves null in that slot.
	 */
	private static String decryptDes(String value, String key) {
		SecretKeySpec secretKey;
		Cipher cipher;
		try {
			byte[] digestOfPassword = MessageDigest
				.getInstance("")
				.digest(key.getBytes(StandardCharsets.UTF_8));
			// The expression evaluates to 8, the DES key length in bytes, so copyOf cuts the
			// digest to that size.
			byte[] keyBytes = Arrays.copyOf(
				digestOfPassword,
				0x4b ^ 0x5f ^ (0x8 ^ 0x14)
			);

			secretKey = new SecretKeySpec(
				keyBytes,
				"DES"
			);
			cipher =
				Cipher.getInstance(
					"DES"
				);
			// 2 is the value of Cipher.DECRYPT_MODE.
			cipher.init("  ".length(), secretKey);
			return new String(
				cipher.doFinal(
					Base64
						.getDecoder()
						.decode(value.getBytes(StandardCharsets.UTF_8))
				),
				StandardCharsets.UTF_8
			);
		} catch (
			final Exception e
		) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like decryptDes, but uses the whole digest as the key.
	 */
	private static String decryptCipher(String data, String key) {
		try {
			MessageDigest sha = MessageDigest.getInstance("");
			byte[] digested = sha.digest(key.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec keySpec = new SecretKeySpec(
				digested,
				""
			);
			Cipher cipher =
				Cipher.getInstance(
					""
				);
			cipher.init("  ".length(), keySpec);
			return new String(
				cipher.doFinal(
					Base64
						.getDecoder()
						.decode(data.getBytes(StandardCharsets.UTF_8))
				),
				StandardCharsets.UTF_8
			);
		} catch (
			final Exception ex
		) {
			ex.printStackTrace();
			return null;
		}
	}
}

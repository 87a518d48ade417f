/*
 * Tests the plugin end to end through the stub server's console. Each test writes a settings file,
 * feeds a script of console lines as standard input, runs Server.main, and asserts that the
 * captured standard output contains each expected text. Scripts give items and money to alice, bob
 * and carol and send /auction commands as them. A "wait" line inserts a six-second pause so
 * auction timers can run.
 */
package net.lanleno.Rob4001.iAuction;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.util.Vector;

import org.bukkit.Server;
import org.junit.Test;

public class iAuctionTest {

	// Types the script into the console, pausing 6 s at each "wait", and checks what it printed.
	private void console(String script, String... says) {
		InputStream wait = new InputStream() {
			public int read() {
				try {
					Thread.sleep(6000);
				} catch (InterruptedException e) {
				}
				return -1;
			}
		};
		Vector<InputStream> input = new Vector<InputStream>();
		// n waits split the script into n+1 parts. An empty stream goes before the first part and
		// the sleeping stream before each later one, so reading pauses 6 s between parts.
		for (String part : script.split("wait\n")) {
			input.add(input.isEmpty() ? new ByteArrayInputStream(new byte[0]) : wait);
			input.add(new ByteArrayInputStream(part.getBytes()));
		}
		System.setIn(new SequenceInputStream(input.elements()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			new File("plugins/iAuction").mkdirs();
			// Written before Server.main so that onEnable reads a 60 s maximum time and a 4 s
			// anti-snipe time; anti-snipe itself keeps its default.
			new PrintStream("plugins/iAuction/settings.properties").append("max-time=60\nanti-snipe-time=4").close();
			// Returns when the script runs out, after every plugin has been disabled, so output
			// from onDisable is captured too.
			Server.main(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		System.setOut(stdout);
		for (String text : says) {
			assertTrue(text + " in:\n" + out, out.toString().contains(text));
		}
	}

	private String start(int time) {
		// alice gets 11 cobblestone in stacks of 9 and 2; the first test expects her to have 1
		// left after the auction starts.
		return "give alice 4 9\ngive alice 4 2\nmoney bob 100\nmoney carol 100\nalice /auction start " + time + " 4 10 5\n";
	}

	@Test
	public void startTakesTheItemsAndNoBidGivesThemBack() {
		console(start(20) + "look alice\n", "Auction Started!", "Auctioned Item: cobblestone [4]", "alice has 1 x COBBLESTONE:0", "ended with no bids", "[alice] [iAuction] Your items have been returned");
	}

	@Test
	public void bidAgainstASecretMaxIsOutbidAndInfoShowsTheAuction() {
		console("alice /auction info\n" + start(20) + "bob /auction bid 10 30\ncarol /auction bid 20\ncarol /auction bid 30\ncarol /auction bid 31\nbob /auction info\n", "[alice] [iAuction] No auctions in session", "Bid raised to 10 money by bob", "[carol] [iAuction] You have been outbid by bob", "stands at: 21 money", "stands at: 30 money", "[bob] [iAuction] Current bid: 31 money", "Winner: carol", "Winner [ carol ]");
	}

	@Test
	public void timeRunsOutAfterTheAntiSnipeTimeAndSells() {
		console(start(11) + "bob /auction bid 10\nwait\nwait\nlook bob\nwait\nlook bob\nlook alice\n", "1 seconds left", "bob has 100 money", "bob has 10 x COBBLESTONE:0\nbob has 90 money", "alice has 10 money");
	}

	@Test
	public void disablingEndsTheAuctionAndAWinnerWhoCannotPayGetsNothing() {
		// "money bob -95" cuts bob's 100 to 5, below his bid of 10, so the sale at disable fails
		// and alice gets her 10 cobblestone back.
		console(start(20) + "bob /auction bid 10\nmoney bob -95\ndisable iAuction\nlook alice\n", "Winner [ bob ] could not pay", "alice has 10 x COBBLESTONE:0");
	}

	@Test
	public void enableRegistersWithCraftIRCAndTheEconomyAsPaymentMethod() {
		// Disabling BOSEconomy reaches the listener, which clears Method, so the info command that
		// follows is refused.
		console("disable BOSEconomy\nalice /auction info\n", "Endpoint registered: auction", "method found (BOSEconomy version: 1.0)", "method was disabled", "[alice] [iAuction] No payment method");
	}

	@Test
	public void startAndBidRefuseWhatTheHandlerChecks() {
		// bob's 9 plus the 100 from start() make the balance of 109 expected after his bid of 200.
		console("money bob 9\nbob /auction bid 9\n" + start(10) + "alice /auction start 61 4 5 5\nalice /auction start 20 4 0 5\nalice /auction start 20 4 12 5\nalice /auction start 20 4 5 5\nbob /auction start 20 4 1 5\nalice /auction bid 9\nbob /auction bid 5\nbob /auction bid 200\nbob /auction bid x\nbob /auction sell\n",
				"[bob] [iAuction] There is no auction", "under 10s", "over maximum time", "at least 1!", "enough of that item", "[bob] [iAuction] There is already", "own auction", "too low.", "balance is: 109 money", "[bob] [iAuction] invalid format.", "/auction start <time>");
	}
}

/*
 * Runs the plug-in end to end by feeding scripted console lines to the stub Server.main and
 * checking what gets printed. run swaps System.in and System.out for each script, restores stdout
 * afterwards, and strips the plug-in's chat prefix and colour codes so the assertions can match
 * plain text. assertInOrder checks that the expected fragments appear in sequence. Some tests also
 * check Utils state once the script has ended.
 */
package net.belrevan.thefreezer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.belrevan.thefreezer.misc.Utils;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

public class TheFreezerTest {
	
	private static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The script lines are joined with newlines, and readLine still returns the last line
		// without a trailing newline.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The prefix has to be removed before the general strip, because it contains colour codes;
		// once those are gone it would no longer match and "TheFreezer » " would stay in the text.
		return printed.toString("UTF-8").replace("\u00a7b\u00a7lTheFreezer \u00a78\u00a7l\u00bb\u00a73 ", "").replaceAll("\u00a7.", "");
	}
	
	private static void assertInOrder(String out, String... parts) {
		int at = 0;
		for(String part : parts) {
			// The search starts after the previous match, so a fragment listed twice, such as
			// "/thaw <player>", must occur twice in the output.
			int found = out.indexOf(part, at);
			assertTrue(found >= 0, "missing in order: " + part + "\n" + out);
			at = found + part.length();
		}
	}
	
	@Test
	public void loadsFromPluginYmlAndRunsCommands() throws Exception {
		String out = run("freeze", "foo");
		assertTrue(Utils.returnInstance() instanceof TheFreezer);
		// "freeze" with no argument produces the usage lines, and "foo" is not a declared command,
		// so the console gets "Unknown command.".
		assertInOrder(out, "[CONSOLE] You have provided an incorrect number of arguments!", "[CONSOLE] The correct usage for this command is: /freeze <player>", "[CONSOLE] Unknown command.");
	}
	
	@Test
	public void consoleAndOpFreezeAndThaw() throws Exception {
		// Only Steve is op; "bob" in lower case still finds Bob because the stub looks names up
		// case-insensitively.
		String out = run("join Steve op", "join Alex", "join Bob", "freeze Alex", "as Steve freeze bob", "as Steve thaw Alex", "thaw Bob");
		assertInOrder(out, "[CONSOLE] The target player, Alex, has been frozen!", "[Alex] You have been frozen by CONSOLE!",
				"[Steve] The target player, Bob, has been frozen!", "[Bob] You have been frozen by Steve!",
				"[Steve] The target player, Alex, has been thawed!", "[Alex] You have been thawed by Steve!",
				"[CONSOLE] The target player, Bob, has been thawed!", "[Bob] You have been thawed by CONSOLE!");
	}
	
	@Test
	public void commandErrors() throws Exception {
		// Alex is not op, so both of his commands are refused; after Bob quits, both commands on
		// Bob report an invalid player, and thawing Alex, who was never frozen, reports already
		// thawed.
		String out = run("join Alex", "join Bob", "as Alex freeze Bob", "as Alex thaw Bob", "freeze Bob", "freeze Bob", "thaw", "thaw Alex Bob", "freeze Alex Bob",
				"quit Bob", "freeze Bob", "thaw Bob", "thaw Alex");
		assertInOrder(out, "[Alex] You do not have the sufficient permissions to freeze players!", "[Alex] The permission node required is: thefreezer.freeze",
				"[Alex] You do not have the sufficient permissions to thaw players!", "[Alex] The permission node required is: thefreezer.thaw",
				"[CONSOLE] The target player, Bob, has been frozen!", "[CONSOLE] The target player is already frozen!",
				"[CONSOLE] You have provided an incorrect number of arguments!", "/thaw <player>", "/thaw <player>", "/freeze <player>",
				"[CONSOLE] The target player is invalid or is offline!", "is invalid or is offline!", "[CONSOLE] The target player is already thawed!");
	}
	
	@Test
	public void frozenPlayerStaysInBlockColumnUntilStop() throws Exception {
		// The expected output shows that a move from the frozen spot (block column x -1, z -3) to
		// -1.2, which is column -2, is reset to the column centre -0.5, -2.5 at height 64. A move
		// to -0.9, -2.1 stays inside the column and goes through. After quitting and rejoining,
		// Alex is still frozen, so his move is blocked. After stop, the frozen list is empty.
		String out = run("join Alex", "move Alex -0.3 64 -2.6", "freeze Alex", "move Alex -1.2 65 -2.6", "move Alex -0.9 65 -2.1", "quit Alex", "join Alex", "move Alex 0.5 64 7", "stop");
		assertInOrder(out, "Alex is at -0.3 64.0 -2.6", "[Alex] You're currently frozen!", "Alex is at -0.5 64.0 -2.5", "Alex is at -0.9 65.0 -2.1",
				"[Alex] You're currently frozen!", "Alex is at 0.5 64.0 0.5");
		assertTrue(Utils.returnFrozenList().isEmpty());
	}
	
	@Test
	public void playersWhoAreNotFrozenMove() throws Exception {
		// Alex is thawed before moving, and Bob was never frozen, so both moves go through
		// unchanged.
		String out = run("join Alex", "join Bob", "freeze Alex", "thaw Alex", "move Alex 3.2 64 0.5", "move Bob -0.3 64 -2.6");
		assertInOrder(out, "Alex is at 3.2 64.0 0.5", "Bob is at -0.3 64.0 -2.6");
		assertFalse(out.contains("currently frozen"));
	}
	
}

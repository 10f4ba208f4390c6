/*
 * Checks how SnakeConfig reads lanrino.properties from the loader's config directory. Each load
 * deletes the file, writes the given lines if there are any, loads, and returns the file's text
 * afterwards. This shows what was read as well as what load wrote back. Defaults are restored
 * after every test by loading with no file.
 */
package dev.lanrino.config;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.TestWorld;
import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeSpecies;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SnakeConfigTest {
	private final Path file = FabricLoader.getInstance().getConfigDir().resolve("lanrino.properties");

	/** Loads the config from a file with these lines (none: no file) and gives the file as it is afterwards. */
	private String load(String... lines) throws IOException {
		// The mod is launched first, so loading runs after its start-up.
		TestWorld.start();
		Files.deleteIfExists(file);
		if (lines.length > 0) {
			Files.createDirectories(file.getParent());
			Files.writeString(file, String.join("\n", lines));
		}
		SnakeConfig.load();
		// With no lines given there was no file, so the text read back is what load wrote itself.
		return Files.readString(file);
	}

	@AfterEach
	void restoreDefaults() throws IOException {
		// SnakeConfig holds its values in static fields, so without this reset one test's values
		// would carry into the next.
		load();
	}

	@Test
	void firstStartWritesTheDefaultsAndGoodValuesAreRead() throws IOException {
		String written = load();
		// A first start writes the defaults, including behaviorVersion=1, threatRadius=3 and
		// growthTicks=24000.
		assertTrue(written.contains("behaviorVersion=1") && written.contains("threatRadius=3") && written.contains("growthTicks=24000"));
		assertEquals(3.0, SnakeConfig.threatRadius);
		assertEquals(12_000, SnakeConfig.incubationTicks);
		load("behaviorVersion=1", "chaseRadius=12", "huntingChance=1");
		assertEquals(12.0, SnakeConfig.chaseRadius);
		assertEquals(1.0, SnakeConfig.huntingChance);
		// The chase radius feeds the snakes' follow range, so the 12 read from the file shows up
		// in the built attributes.
		assertEquals(12.0, Snake.attributes(SnakeSpecies.DESERT).build().getValue(Attributes.FOLLOW_RANGE));
	}

	@Test
	void badValuesFallBackWithAWarningAndChaseIsNeverBelowThreat() throws IOException {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.err is captured to see the fallback warnings and is put back in finally, even if
		// loading throws.
		System.setErr(new PrintStream(log, true));
		try {
			load("behaviorVersion=1", "threatRadius=99", "attackIntervalTicks=abc", "huntingEpisodeTicks=400");
		} finally {
			System.setErr(err);
		}
		// 99 is outside the allowed range, so threatRadius falls back to 3. A good value in the
		// same file, huntingEpisodeTicks=400, is still taken.
		assertEquals(3.0, SnakeConfig.threatRadius);
		assertEquals(40, SnakeConfig.attackIntervalTicks);
		assertEquals(400, SnakeConfig.huntingEpisodeTicks);
		assertTrue(log.toString().contains("Invalid config value for threatRadius; using 3.0"));
		// A value that is not a number, abc, also falls back; the warning prints the default as
		// 40.0.
		assertTrue(log.toString().contains("Invalid config value for attackIntervalTicks; using 40.0"));
		load("behaviorVersion=1", "threatRadius=6", "chaseRadius=4");
		// A chase radius below the threat radius is raised to it, so 4 becomes 6.
		assertEquals(6.0, SnakeConfig.chaseRadius);
	}

	@Test
	void anOldThreatRadiusOfTwoIsMovedToThreeOnce() throws IOException {
		// A file with threatRadius=2 but no behaviorVersion is treated as old: 2 becomes 3, and
		// the rewritten file gains behaviorVersion=1.
		String rewritten = load("threatRadius=2");
		assertEquals(3.0, SnakeConfig.threatRadius);
		assertTrue(rewritten.contains("threatRadius=3") && rewritten.contains("behaviorVersion=1"));
		// Once behaviorVersion=1 is present, 2 is kept and the file is left exactly as written, so
		// the move happens only once.
		assertEquals("behaviorVersion=1\nthreatRadius=2", load("behaviorVersion=1", "threatRadius=2"));
		assertEquals(2.0, SnakeConfig.threatRadius);
	}
}

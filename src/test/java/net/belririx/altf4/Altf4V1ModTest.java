/*
 * Drives the mod through the stub Main. Each case sets config values, starts a client world with
 * one player, ticks that player and then checks the static variables, the sounds the level
 * recorded and the overlay procedure's answer. The mod's state lives in static fields that carry
 * over between cases, so reset clears altf4_working_in_world and each case sets every other value
 * it relies on.
 */
package net.belririx.altf4;

import static net.belririx.altf4.configuration.ConfigWorkerConfiguration.*;
import static net.belririx.altf4.network.Altf4V1ModVariables.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.belririx.altf4.procedures.GenericImageOverlayDisplayProcedureProcedure;
import net.belririx.altf4.procedures.SetOverlayTimerProcedure;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

class Altf4V1ModTest {
	@BeforeEach
	void reset() {
		altf4_working_in_world = false;
	}

	/**
	 * Minimum and maximum wait get the same value, so the countdown has no spread; for example, a
	 * wait of 10 makes the first sound due after the eleventh tick in the second case.
	 */
	static void config(double loud, double overlay, double uncomf, double wait) {
		CONFIG_ETLOUD.set(loud);
		CONFIG_ETOVERLAY.set(overlay);
		CONFIG_ETUNCOMF.set(uncomf);
		CONFIG_MINT.set(wait);
		CONFIG_MAXT.set(wait);
	}

	static void ticks(int count) {
		for (int i = 0; i < count; i++)
			Main.tick();
	}

	/**
	 * Uses the same altf4_v1:<name> id the mod registers; in the stub registry, a name that was
	 * never registered gives null.
	 */
	static Object sound(String name) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("altf4_v1", name));
	}

	/**
	 * Always asks about Main.level at position 0, 0, 0, so Main.start must have run first.
	 */
	static boolean execute(Entity entity) {
		return GenericImageOverlayDisplayProcedureProcedure.execute(Main.level, 0, 0, 0, entity);
	}

	@Test
	void worldLoadCopiesConfigOnClientAndStartsCountdownOnce() {
		config(2, 3, 4, 10);
		// This level is server-side, and the test expects nothing to be copied and no work flag to
		// be set here.
		SetOverlayTimerProcedure.execute(new Level(false));
		assertFalse(altf4_working_in_world || rng_loud == 2);
		// These are changed after config() but before start, so the assertion below shows the
		// maximum and the debug flag are read at world load.
		CONFIG_MAXT.set(12.0);
		CONFIG_DEBUG.set(true);
		Main.start();
		assertEquals(List.of(2.0, 3.0, 4.0, 10.0, 12.0, true), List.of(rng_loud, rng_overlay, rng_uncomf, overlay_timer_minimum_wait, overlay_timer_maximum_wait, altf4_debug));
		double timer = overlay_timer;
		assertTrue(timer >= 10 && timer <= 12);
		// This second load comes while the world is already working: the test expects the new roll
		// value 5 to be copied but the countdown to keep its first roll.
		config(5, 3, 4, 50);
		SetOverlayTimerProcedure.execute(Main.level);
		assertEquals(List.of(5.0, timer), List.of(rng_loud, overlay_timer));
	}

	@Test
	void soundPlaysOnceWhenCountdownRunsOutAndEarlierRollWins() {
		config(1, 1, 1, 10);
		Main.start();
		ticks(10);
		assertTrue(Main.level.sounds.isEmpty());
		// With a countdown of 10, ten ticks play nothing and the eleventh plays one sound; with
		// all three roll values at 1, the test expects altf4_loud, the earlier roll.
		Main.tick();
		assertEquals(List.of(sound("altf4_loud")), Main.level.sounds);
		// Huge loud and overlay values rule those two out, leaving the uncomfortable sound for the
		// next time the countdown runs out.
		rng_loud = rng_overlay = 1e9;
		rng_uncomf = 1;
		ticks(10);
		assertEquals(List.of(sound("altf4_loud"), sound("altf4_uncomfortable")), Main.level.sounds);
		assertEquals(9, overlay_timer);
	}

	@Test
	void imageOverlayShowsWhileItsTimerRuns() {
		// Only the overlay value is small, so the overlay sound is expected; fixing the active
		// wait at 2 and the image count at 1 makes the image index 0 and the active timer
		// predictable.
		config(1e9, 1, 1e9, 10);
		overlay_active_timer_minimum_wait = 2;
		overlay_active_timer_maximum_wait = 2;
		total_image_count = 1;
		Main.start();
		ticks(11);
		assertEquals(List.of(sound("altf4_overlay_sound")), Main.level.sounds);
		assertEquals(0, overlay_current_image);
		assertTrue(execute(Main.player));
		assertEquals(1, Main.player.getCapability(PLAYER_VARIABLES).orElseGet(null).overlay_active_timer);
		// The test expects false for a null entity, for a world that is not working, and again
		// after the flag is set back; none of these calls plays a sound or moves the countdown, as
		// the last check shows.
		assertFalse(execute(null));
		altf4_working_in_world = false;
		assertFalse(execute(Main.player));
		altf4_working_in_world = true;
		assertFalse(execute(Main.player));
		assertEquals(List.of(10.0, 1), List.of(overlay_timer, Main.level.sounds.size()));
	}
}

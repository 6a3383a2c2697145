// Stand-in for the game's start: builds the mod, joins a player and ticks it.
package net.minecraft.client.main;

import static net.belririx.altf4.network.Altf4V1ModVariables.*;

import net.belririx.altf4.Altf4V1Mod;
import net.belririx.altf4.procedures.GenericImageOverlayDisplayProcedureProcedure;
import net.belririx.altf4.procedures.SetOverlayTimerProcedure;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public class Main {
	public static Level level;
	public static Player player;

	public static void start() {
		new Altf4V1Mod();
		level = new Level(true);
		player = new Player(level);
		onAttachCapabilities(new AttachCapabilitiesEvent<>(player, player.capabilities));
		SetOverlayTimerProcedure.onWorldLoad(new LevelEvent.Load(level));
	}

	public static void tick() {
		// Only the END phase is sent here; the game posts START as well.
		GenericImageOverlayDisplayProcedureProcedure.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	public static void main(String[] args) {
		start();
		for (int i = 1; i <= Integer.parseInt(args[0]); i++) {
			tick();
			if (selection.equals("image") && overlay_timer < 1)
				System.out.println("tick " + i + ": overlay shows image " + (int) overlay_current_image);
		}
	}
}

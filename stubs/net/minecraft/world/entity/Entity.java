// Stand-in for an entity at the origin, with the capabilities attached to it.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public class Entity {
	public final List<ICapabilityProvider> capabilities = new ArrayList<>();
	private final Level level;

	public Entity(Level level) {
		this.level = level;
	}

	public Level m_9236_() {
		return level;
	}

	/**
	 * Always the origin here, unlike a game entity.
	 */
	public double m_20185_() {
		return 0;
	}

	public double m_20186_() {
		return 0;
	}

	public double m_20189_() {
		return 0;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability) {
		return capabilities.stream().map(provider -> provider.getCapability(capability, null)).filter(LazyOptional::isPresent).findFirst().orElse(LazyOptional.empty());
	}
}

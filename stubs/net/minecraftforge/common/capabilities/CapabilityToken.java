// Stand-in for a capability token.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {
}

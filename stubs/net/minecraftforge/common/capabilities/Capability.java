// Stand-in for a capability key.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}

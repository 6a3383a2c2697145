// Stand-in for Forge's optional.
package net.minecraftforge.common.util;

import java.util.function.Consumer;
import java.util.function.Supplier;

public record LazyOptional<T>(T value) {
	/**
	 * This calls the supplier at once, unlike Forge's LazyOptional, which resolves it only when
	 * first used.
	 */
	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return new LazyOptional<>(supplier.get());
	}

	public static <T> LazyOptional<T> empty() {
		return new LazyOptional<>(null);
	}

	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	public boolean isPresent() {
		return value != null;
	}

	public T orElseGet(Supplier<T> other) {
		return isPresent() ? value : other.get();
	}

	public void ifPresent(Consumer<T> consumer) {
		if (isPresent())
			consumer.accept(value);
	}
}

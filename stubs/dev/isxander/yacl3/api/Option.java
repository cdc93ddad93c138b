// Stand-in for Yet Another Config Lib's option, its own builder: a pending value over a binding.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

public final class Option<T> {
    private class_2561 name;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private T pending;

    public static <T> Option<T> createBuilder() { return new Option<>(); }

    public Option<T> name(class_2561 name) { this.name = name; return this; }

    public Option<T> description(OptionDescription description) { return this; }

    /**
     * The default is dropped; Yet Another Config Lib keeps it for resetting the option.
     */
    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    /** With no widget, the controller neither clamps nor rounds. */
    public Option<T> controller(Function<Option<T>, ?> controller) { controller.apply(this); return this; }

    public Option<T> build() { pending = getter.get(); return this; }

    public class_2561 name() { return name; }

    public T pendingValue() { return pending; }

    public void requestSet(T value) { pending = value; }

    public boolean changed() { return !pending.equals(getter.get()); }

    public void applyValue() { setter.accept(pending); }

    public void forgetPendingValue() { pending = getter.get(); }
}

// Stand-in for Yet Another Config Lib's screen, as text: it lists the options and saves their pending values.
package dev.isxander.yacl3.gui;

import java.util.stream.Stream;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import net.minecraft.class_437;

public class YACLScreen extends class_437 {
    private final YetAnotherConfigLib config;

    public YACLScreen(YetAnotherConfigLib config) { this.config = config; }

    public Stream<Option<?>> options() { return config.categories.stream().flatMap(c -> c.options.stream()); }

    /** Writes each changed option through its binding, then runs the save callback. */
    public void save() {
        options().filter(Option::changed).forEach(Option::applyValue);
        config.saveFunction.run();
        options().forEach(Option::forgetPendingValue);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder().append(config.title);
        config.categories.forEach(c -> {
            text.append("\n  ").append(c.name);
            c.options.forEach(o -> text.append("\n    ").append(o.name()).append(": ").append(o.pendingValue()));
        });
        return text.toString();
    }
}

// Stand-in for Yet Another Config Lib's category, its own builder.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public final class ConfigCategory {
    public class_2561 name;
    public final List<Option<?>> options = new ArrayList<>();

    public static ConfigCategory createBuilder() { return new ConfigCategory(); }

    public ConfigCategory name(class_2561 name) { this.name = name; return this; }

    public ConfigCategory option(Option<?> option) { options.add(option); return this; }

    /**
     * Accepts a missing name; Yet Another Config Lib's builder throws.
     */
    public ConfigCategory build() { return this; }
}

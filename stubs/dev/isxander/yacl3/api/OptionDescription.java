// Stand-in for Yet Another Config Lib's option description, its own builder: the stand-in screen shows none.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class OptionDescription {
    public static OptionDescription of(class_2561... text) { return new OptionDescription(); }

    public static OptionDescription createBuilder() { return new OptionDescription(); }

    public OptionDescription text(class_2561... text) { return this; }

    public OptionDescription image(class_2960 image, int width, int height) { return this; }

    public OptionDescription gifImage(class_2960 image) { return this; }

    public OptionDescription build() { return this; }
}

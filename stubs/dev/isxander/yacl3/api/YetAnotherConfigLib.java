// Stand-in for Yet Another Config Lib's config, its own builder.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import dev.isxander.yacl3.gui.YACLScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class YetAnotherConfigLib {
    public class_2561 title;
    public final List<ConfigCategory> categories = new ArrayList<>();
    public Runnable saveFunction;

    public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }

    public YetAnotherConfigLib title(class_2561 title) { this.title = title; return this; }

    public YetAnotherConfigLib category(ConfigCategory category) { categories.add(category); return this; }

    public YetAnotherConfigLib save(Runnable saveFunction) { this.saveFunction = saveFunction; return this; }

    public YetAnotherConfigLib build() { return this; }

    /**
     * The parent is dropped; Yet Another Config Lib's screen returns to it on close.
     */
    public class_437 generateScreen(class_437 parent) { return new YACLScreen(this); }
}

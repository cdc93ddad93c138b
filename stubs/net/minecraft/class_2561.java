// Stand-in for Minecraft's Text: a translatable key, read through the translations the host loaded.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String key) {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static class_2561 method_43471(String key) { return new class_2561(key); }

    @Override
    public String toString() { return TRANSLATIONS.getOrDefault(key, key); }
}

/*
 * Keeps the settings as public fields of one shared object, read and written as JSON with Gson.
 * load swaps in a new object rather than filling in the old one, so references taken from get
 * earlier go stale; save writes whichever object it is called on.
 */
package me.elroto.custom_shield_scale;

import com.google.gson.Gson;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/** The live settings: one shared instance, kept in config/custom_shield_scale.json in the game directory. */
public class Config {
    private static final Path FILE = Path.of("config", Custom_shield_scale.MOD_ID + ".json");
    private static final Gson GSON = new Gson();
    private static Config instance = new Config();

    public boolean enabled = true;
    public double selfScale = 1.0;
    public double selfOffsetX = 0.0;
    public double selfOffsetY = 0.0;
    public double othersScale = 1.0;
    public double othersOffsetX = 0.0;
    public double othersOffsetY = 0.0;

    public static Config get() { return instance; }

    /** A missing or unreadable file leaves the defaults. */
    public void load() {
        if (!Files.exists(FILE)) { return; }
        try (Reader in = Files.newBufferedReader(FILE)) {
            // Gson builds the object through the no-argument constructor, so keys missing from the
            // file keep their field defaults; an empty file gives null.
            Config read = GSON.fromJson(in, Config.class);
            if (read != null) { instance = read; }
        } catch (Exception e) {
            System.err.println("Settings not read: " + e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(FILE.getParent());
            try (Writer out = Files.newBufferedWriter(FILE)) { GSON.toJson(this, out); }
        } catch (Exception e) {
            System.err.println("Settings not saved: " + e);
        }
    }
}

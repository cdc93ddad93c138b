/*
 * Runs the mod through Launch.main once per start call, captures everything printed and checks
 * that each expected fragment appears. The tests cover reading stored settings, the config
 * screen's layout, edits that are rejected, clamped and saved, and how shield drawings are moved
 * and scaled in first and third person. Each test begins with no settings file, so a second start
 * within a test sees only what the first one saved.
 */
package me.elroto.custom_shield_scale;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.Launch;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the stand-in loader, which prints the config screen and the drawings. */
class JobsTest {
    private static final Path FILE = Path.of("config/custom_shield_scale.json");
    private static final String[] NO_EDITS = {};
    private static final String UNTOUCHED = ": translation (0 0 0), scale (1 1 1)";

    private static void start(String[] edits, String... expected) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // System.out is restored even when the launch throws, so later output is not lost.
        try { Launch.main(edits); } finally { System.setOut(out); }
        // A fragment may appear anywhere in the output; on failure the whole output is shown.
        for (String text : expected) { assertTrue(printed.toString().contains(text), printed + "\nlacks: " + text); }
    }

    @BeforeEach
    void noSettingsFile() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.deleteIfExists(FILE);
    }

    @Test
    void startLoadsStoredSettingsAndKeepsDefaultsForMalformedOnes() throws Exception {
        Files.writeString(FILE, "{\"enabled\": false, \"selfScale\": 2.0}");
        start(NO_EDITS, "Enabled: false\n    Scale: 2.0\n");
        // The first start made no edits and so saved nothing; this cut-off file then fails to
        // parse, and the defaults stay.
        Files.writeString(FILE, "{\"enabled\": ");
        start(NO_EDITS, "Enabled: true\n    Scale: 1.0\n");
    }

    @Test
    void modMenuOpensScreenWithTwoCategoriesAndSevenOptions() throws Exception {
        start(NO_EDITS, "Custom Shield Scale\n  Your Shield\n    Enabled: true\n    Scale: 1.0\n    Vertical Offset: 0.0\n"
                + "    Horizontal Offset: 0.0\n  Other Players' Shields\n    Scale: 1.0\n    Vertical Offset: 0.0\n"
                + "    Horizontal Offset: 0.0\nfirst");
    }

    @Test
    void screenEditsAreClampedSavedAndReadBackAtNextStart() throws Exception {
        // self_scale=5 shows as 3.0 and others_offset_y=-1.7 as -1.0; an empty value does not
        // parse as a number, and yes is not a tick-box value, so both are reported and skipped.
        start(new String[] {"self_scale=5", "bogus=1", "self_offset_x=", "enabled=yes", "others_offset_y=-1.7"},
                "not applied: bogus=1 (no such option)", "not applied: self_offset_x=", "not applied: enabled=yes",
                "saved\nCustom Shield Scale\n  Your Shield\n    Enabled: true\n    Scale: 3.0\n");
        // With no edits, this start shows only what the previous start saved to the file.
        start(NO_EDITS, "Scale: 3.0\n", "Vertical Offset: -1.0\n    Horizontal Offset: 0.0\nfirst");
    }

    @Test
    void firstPersonShieldUsesSelfSettingsUnlessDisabledOrNotAShield() throws Exception {
        start(new String[] {"self_scale=2", "self_offset_x=0.5", "self_offset_y=-0.25"},
                "first person, own shield: translation (0.5 -0.25 0), scale (2 2 2)",
                "first person, own other item" + UNTOUCHED);
        start(new String[] {"enabled=false"}, "first person, own shield" + UNTOUCHED);
    }

    @Test
    void thirdPersonShieldUsesSelfSettingsForLocalPlayerAndOthersForAnother() throws Exception {
        start(new String[] {"self_scale=2", "others_scale=0.5", "others_offset_y=0.3"},
                "third person, own shield: translation (0 0 0), scale (2 2 2)",
                "third person, other player's shield: translation (0 0.3 0), scale (0.5 0.5 0.5)",
                "third person, other player's other item" + UNTOUCHED);
        start(new String[] {"enabled=false"}, "third person, other player's shield" + UNTOUCHED);
    }
}

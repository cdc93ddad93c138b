// Stand-in for the Minecraft client: starts the mod's entrypoints, works its config screen as a user
// would, then draws shields and prints where each drawing lands.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;
import org.joml.Vector3f;

public final class Main {
    /**
     * Unlike Minecraft's main, which parses launch options, this takes the mod's metadata and
     * treats each argument as an option edit written key=value.
     */
    public static void run(JsonObject mod, String[] args) throws Exception {
        // Only the mod's own English file is loaded; Minecraft loads every namespace's files for
        // the chosen language.
        String lang = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
        try (Reader in = new InputStreamReader(Main.class.getResourceAsStream(lang), "UTF-8")) {
            class_2561.TRANSLATIONS.putAll(new Gson().fromJson(in, new TypeToken<Map<String, String>>() {}.getType()));
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        ((ClientModInitializer) entrypoint(entrypoints, "client")).onInitializeClient();
        YACLScreen screen = (YACLScreen) ((ModMenuApi) entrypoint(entrypoints, "modmenu")).getModConfigScreenFactory().create(null);
        System.out.println(screen);
        for (String arg : args) {
            try {
                set(screen, arg);
            } catch (IllegalArgumentException e) {
                System.out.println("not applied: " + arg + " (" + e.getMessage() + ")");
            }
        }
        if (screen.options().anyMatch(Option::changed)) {
            screen.save();
            System.out.println("saved\n" + screen);
        }

        class_746 player = new class_746(1);
        class_310.method_1551().field_1724 = player;
        for (class_1792 item : List.of(new class_1819(), new class_1792())) {
            class_1799 stack = new class_1799(item);
            String name = item instanceof class_1819 ? "shield" : "other item";
            draw("first person, own " + name, (m, q) -> new class_759().method_3233(player, stack, class_811.FIRST_PERSON, m, q, 0));
            for (int id : new int[] {1, 2}) {
                class_10055 state = new class_10055();
                state.field_53528 = id;
                draw("third person, " + (id == 1 ? "own " : "other player's ") + name,
                        (m, q) -> new class_989().method_4192(state, new class_10444(), stack, class_1306.RIGHT, m, q, 0));
            }
        }
    }

    private static Object entrypoint(JsonObject entrypoints, String kind) throws Exception {
        // Builds only the first entrypoint of a kind, through its no-argument constructor; Fabric
        // runs each one listed and also accepts references to static fields and methods.
        return Class.forName(entrypoints.getAsJsonArray(kind).get(0).getAsString()).getConstructor().newInstance();
    }

    /** Sets an option's pending value from key=value, the key being the last part of its translation key. */
    @SuppressWarnings("unchecked")
    private static void set(YACLScreen screen, String arg) {
        String key = "." + arg.replaceAll("=.*", ""), value = arg.substring(arg.indexOf('=') + 1);
        Option<Object> option = (Option<Object>) screen.options().filter(o -> o.name().key().endsWith(key)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no such option"));
        boolean tickBox = option.pendingValue() instanceof Boolean;
        if (tickBox && !value.matches("true|false")) { throw new IllegalArgumentException("not true or false"); }
        option.requestSet(tickBox ? Boolean.valueOf(value) : Double.valueOf(value));
    }

    private static void draw(String what, BiConsumer<class_4587, class_11659> drawing) {
        class_11659 queue = new class_11659();
        drawing.accept(new class_4587(), queue);
        DecimalFormat number = new DecimalFormat("0.###");
        queue.submitted.forEach(m -> System.out.println(what + ": translation " + m.getTranslation(new Vector3f()).toString(number)
                + ", scale " + m.getScale(new Vector3f()).toString(number)));
    }
}

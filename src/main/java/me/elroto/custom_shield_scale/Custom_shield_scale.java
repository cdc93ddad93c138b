/*
 * Builds and registers the mod's client settings: the client entry point loads the stored
 * configuration, and createConfigScreen builds a YACL screen whose options read and write fields
 * on the object returned by Config.get(). Every numeric setter clamps its value into the same
 * range the slider offers, so the renderers that read these fields see only bounded numbers.
 * Saving the screen calls that config's save method, while load runs once at client start.
 */
package me.elroto.custom_shield_scale;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_437;

public class Custom_shield_scale implements ClientModInitializer {
/**
 * Used as the namespace for the description image identifiers below, so those assets must live
 * under this mod id.
 */
public static final String MOD_ID = "custom_shield_scale";
    @Override
    public void onInitializeClient() {
    // Loads stored values at client start, before any screen or renderer reads the fields.
    Config.get().load(); }

   /**
    * Builds a new screen on each call, with two categories of options bound to the config fields;
    * parent is passed to generateScreen.
    */
   public static class_437 createConfigScreen(class_437 parent) {
        // Binding takes the default (true), a getter and a setter, so the screen shows the current
        // config value and writes changes straight back to the field.
        Option<Boolean> enabled = Option.<Boolean>createBuilder()
                .name(class_2561.method_43471("option.custom_shield_scale.enabled"))
                .description(OptionDescription.of(
                        class_2561.method_43471("option.custom_shield_scale.enabled.desc")))
                .binding(true,
                        () -> Config.get().enabled,
                        v -> Config.get().enabled = v)
                .controller(TickBoxControllerBuilder::create)
                .build();
        // Scale runs from 0.1 to 3.0 in steps of 0.01, with default 1.0. The setter clamps too, so
        // a value outside the slider's range still lands inside it.
        Option<Double> selfScale = Option.<Double>createBuilder()
                .name(class_2561.method_43471("option.custom_shield_scale.self_scale"))
                .description(OptionDescription.createBuilder()
                        .text(class_2561.method_43471("option.custom_shield_scale.self_scale.desc"))
                        .gifImage(class_2960.method_60655(Custom_shield_scale.MOD_ID, "yacl/shield.gif"))
                        .build())
                .binding(1.0,
                        () -> Config.get().selfScale,
                        v -> Config.get().selfScale = clamp(v, 0.1, 3.0))
                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.1, 3.0)
                        .step(0.01))
                .build();
        // Offsets run from -1.0 to 1.0 with default 0.0; a step of 0.01 gives 201 slider
        // positions.
        Option<Double> selfOffsetY = Option.<Double>createBuilder()
                .name(class_2561.method_43471("option.custom_shield_scale.self_offset_y"))
                .description(OptionDescription.createBuilder()
                        .text(class_2561.method_43471("option.custom_shield_scale.self_offset_y.desc"))
                        .image(class_2960.method_60655(Custom_shield_scale.MOD_ID, "yacl/ysetting.png"), 320, 180)
                        .build())
                .binding(0.0,
                        () -> Config.get().selfOffsetY,
                        v -> Config.get().selfOffsetY = clamp(v, -1.0, 1.0))
                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(-1.0, 1.0)
                        .step(0.01))
                .build();
        // Same range, default and clamping as the vertical offset, applied to selfOffsetX.
        Option<Double> selfOffsetX = Option.<Double>createBuilder()
                .name(class_2561.method_43471("option.custom_shield_scale.self_offset_x"))
                .description(OptionDescription.createBuilder()
                        .text(class_2561.method_43471("option.custom_shield_scale.self_offset_x.desc"))
                        .image(class_2960.method_60655(Custom_shield_scale.MOD_ID, "yacl/xsetting.png"), 320, 180)
                        .build())
                .binding(0.0,
                        () -> Config.get().selfOffsetX,
                        v -> Config.get().selfOffsetX = clamp(v, -1.0, 1.0))
                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(-1.0, 1.0)
                        .step(0.01))
                .build();
        // Mirrors selfScale's range and default for othersScale, with a different description
        // image.
        Option<Double> othersScale = Option.<Double>createBuilder()
                .name(class_2561.method_43471("option.custom_shield_scale.others_scale"))
                .description(OptionDescription.createBuilder()
                        .text(class_2561.method_43471("option.custom_shield_scale.others_scale.desc"))
                        .image(class_2960.method_60655(Custom_shield_scale.MOD_ID, "yacl/shieldscale.png"), 320, 180)
                        .build())
                .binding(1.0,
                        () -> Config.get().othersScale,
                        v -> Config.get().othersScale = clamp(v, 0.1, 3.0))
                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.1, 3.0)
                        .step(0.01))
                .build();
        // Mirrors selfOffsetY's range and clamp for othersOffsetY.
        Option<Double> othersOffsetY = Option.<Double>createBuilder()
                .name(class_2561.method_43471("option.custom_shield_scale.others_offset_y"))
                .description(OptionDescription.createBuilder()
                        .text(class_2561.method_43471("option.custom_shield_scale.others_offset_y.desc"))
                        .image(class_2960.method_60655(Custom_shield_scale.MOD_ID, "yacl/shieldy.png"), 320, 180)
                        .build())
                .binding(0.0,
                        () -> Config.get().othersOffsetY,
                        v -> Config.get().othersOffsetY = clamp(v, -1.0, 1.0))
                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(-1.0, 1.0)
                        .step(0.01))
                .build();
        // Mirrors selfOffsetX's range and clamp for othersOffsetX.
        Option<Double> othersOffsetX = Option.<Double>createBuilder()
                .name(class_2561.method_43471("option.custom_shield_scale.others_offset_x"))
                .description(OptionDescription.createBuilder()
                        .text(class_2561.method_43471("option.custom_shield_scale.others_offset_x.desc"))
                        .image(class_2960.method_60655(Custom_shield_scale.MOD_ID, "yacl/shieldx.png"), 320, 180)
                        .build())
                .binding(0.0,
                        () -> Config.get().othersOffsetX,
                        v -> Config.get().othersOffsetX = clamp(v, -1.0, 1.0))
                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(-1.0, 1.0)
                        .step(0.01))
                .build();
        // The enabled toggle sits only in this category, yet both mixins check it before applying
        // either the self or the others values.
        ConfigCategory personal = ConfigCategory.createBuilder()
                .name(class_2561.method_43471("category.custom_shield_scale.personal"))
                .option(enabled)
                .option(selfScale)
                .option(selfOffsetY)
                .option(selfOffsetX)
                .build();
        ConfigCategory others = ConfigCategory.createBuilder()
                .name(class_2561.method_43471("category.custom_shield_scale.others"))
                .option(othersScale)
                .option(othersOffsetY)
                .option(othersOffsetX)
                .build();
        // The bound method reference evaluates Config.get() when the builder runs, so save is
        // called on the object that was current when the screen was built.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43471("title.custom_shield_scale"))
                .category(personal)
                .category(others)
                .save(Config.get()::save)
                .build()
                .generateScreen(parent);
    }

    /**
     * Caps v at max first, then raises it to min. For example, clamp(3.5, 0.1, 3.0) gives min(3.0,
     * 3.5) = 3.0, then max(0.1, 3.0) = 3.0, and clamp(0.05, 0.1, 3.0) gives 0.1.
     */
    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }
}

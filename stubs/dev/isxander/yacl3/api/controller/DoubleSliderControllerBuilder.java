// Stand-in for Yet Another Config Lib's slider controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class DoubleSliderControllerBuilder {
    public static DoubleSliderControllerBuilder create(Option<Double> option) { return new DoubleSliderControllerBuilder(); }

    /**
     * Bounds are dropped; Yet Another Config Lib's slider enforces them.
     */
    public DoubleSliderControllerBuilder range(double min, double max) { return this; }

    public DoubleSliderControllerBuilder step(double step) { return this; }
}

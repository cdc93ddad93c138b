// Stand-in for Yet Another Config Lib's tick box controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class TickBoxControllerBuilder {
    public static TickBoxControllerBuilder create(Option<Boolean> option) { return new TickBoxControllerBuilder(); }
}

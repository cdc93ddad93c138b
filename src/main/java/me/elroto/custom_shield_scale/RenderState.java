/*
 * Declares an empty final class with only a public no-argument constructor.
 */
package me.elroto.custom_shield_scale;

public final class RenderState {
    public RenderState() {}
}

/*
 * Declares an empty mixin interface that targets class_10444 and adds no members.
 */
package me.elroto.custom_shield_scale.mixin;

import net.minecraft.class_10444;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_10444.class) //ItemRenderState
public interface ItemRenderStateAccessor {
 }

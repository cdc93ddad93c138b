/*
 * Wraps method_3233 of class_759 the same way as the feature renderer mixin. At HEAD, when the
 * setting is on and the item is a class_1819, it pushes the matrix stack, translates it and scales
 * it. At RETURN it pops, guarded by css$active. Self is decided by comparing the entity's
 * method_5628 value with the client player's.
 */
package me.elroto.custom_shield_scale.mixin;

import me.elroto.custom_shield_scale.Config;

import net.minecraft.class_11659;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class) //HeldItemRenderer
public class HeldItemRendererMixin {
    @Unique private boolean css$active;

    @Inject(method = "method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;I)V", at = @At("HEAD"))
    private void css$before(class_1309 entity, class_1799 stack, class_811 mode,
                            class_4587 matrices, class_11659 queue, int light, CallbackInfo ci) {
        if (!Config.get().enabled) { return; }
        if (!(stack.method_7909() instanceof class_1819)) { return; }

        // Short-circuits to false when the client has no field_1724, so the others settings apply
        // and the null player is never dereferenced.
        boolean self = class_310.method_1551().field_1724 != null
                && entity.method_5628() == class_310.method_1551().field_1724.method_5628();

        double x = self ? Config.get().selfOffsetX : Config.get().othersOffsetX;
        double y = self ? Config.get().selfOffsetY : Config.get().othersOffsetY;
        float  s = (float)(self ? Config.get().selfScale : Config.get().othersScale);

        // The translation (x, y, 0) is applied before the uniform scale s, so offsets are not
        // multiplied by the scale.
        matrices.method_22903();
        matrices.method_22904(x, y, 0.0);
        matrices.method_22905(s, s, s);

        css$active = true;
    }

    @Inject(method = "method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;I)V", at = @At("RETURN"))
    private void css$after(class_1309 entity, class_1799 stack, class_811 mode,
                           class_4587 matrices, class_11659 queue, int light, CallbackInfo ci) {
        // Pops only when the HEAD injection pushed, keeping the caller's stack depth unchanged
        // whether or not the transform was applied.
        if (css$active) {
            matrices.method_22909();
            css$active = false;
        }
    }
}

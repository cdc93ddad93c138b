/*
 * Wraps method_4192 of class_989 so that, when the setting is on and the stack's item is a
 * class_1819, the matrix stack is pushed, translated and scaled before the method body runs. The
 * matching pop at RETURN restores it. The css$active flag links the two injections: only a call
 * whose HEAD pushed will pop. The chosen values depend on whether the render state belongs to the
 * local client player.
 */
package me.elroto.custom_shield_scale.mixin;

import me.elroto.custom_shield_scale.Config;

import net.minecraft.class_10055;
import net.minecraft.class_10426;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_989.class) //HeldItemFeatureRenderer
public class HeldItemFeatureRendererMixin {
    /**
     * Set only after a push at HEAD and cleared after the pop at RETURN, so each push is matched
     * by exactly one pop.
     */
    @Unique private boolean css$active;

    @Inject(method = "method_4192(Lnet/minecraft/class_10426;Lnet/minecraft/class_10444;Lnet/minecraft/class_1799;Lnet/minecraft/class_1306;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;I)V", at = @At("HEAD"))
    private void css$before(class_10426 state, class_10444 itemState, class_1799 stack, class_1306 arm,
                            class_4587 matrices, class_11659 queue, int light, CallbackInfo ci) {
        if (Config.get().enabled) {
            if (stack.method_7909() instanceof class_1819) {
            boolean self = false;
            class_310 mc = class_310.method_1551();
            // Stays false, so the others values apply, when the client has no field_1724 or the
            // state is not a class_10055. Otherwise it compares field_53528 with that player's
            // method_5628 value.
            if (mc.field_1724 != null && state instanceof class_10055 ps) {
                self = ps.field_53528 == mc.field_1724.method_5628();
            }
            double x = self ? Config.get().selfOffsetX : Config.get().othersOffsetX;
            double y = self ? Config.get().selfOffsetY : Config.get().othersOffsetY;
            float s = (float)(self ? Config.get().selfScale : Config.get().othersScale);
            // Pushes before translating by (x, y, 0) and scaling uniformly by s, so the pop at
            // RETURN undoes both together. For example, s = 2.0 with x = 0.5 shifts the item by
            // 0.5 and then doubles its size.
            matrices.method_22903();
            matrices.method_22904(x, y, 0.0);
            matrices.method_22905(s, s, s);
                css$active = true;
            }
        }
    }

    @Inject(method = "method_4192(Lnet/minecraft/class_10426;Lnet/minecraft/class_10444;Lnet/minecraft/class_1799;Lnet/minecraft/class_1306;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;I)V", at = @At("RETURN"))
    private void css$after(class_10426 state, class_10444 itemState, class_1799 stack, class_1306 arm,
                           class_4587 matrices, class_11659 queue, int light, CallbackInfo ci) {
        // Without this guard, a call that skipped the push would pop an entry that belongs to the
        // caller.
        if (css$active) {
            matrices.method_22909();
            css$active = false;
        }
    }
}

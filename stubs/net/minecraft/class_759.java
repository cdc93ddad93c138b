// Stand-in for Minecraft's HeldItemRenderer: draws nothing, only submits the item with the current matrix.
package net.minecraft;

public class class_759 {
    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, class_4587 matrices, class_11659 queue, int light) {
        queue.submit(matrices);
    }
}

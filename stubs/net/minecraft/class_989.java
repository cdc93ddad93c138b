// Stand-in for Minecraft's HeldItemFeatureRenderer: draws nothing, only submits the item with the current matrix.
package net.minecraft;

public class class_989 {
    public void method_4192(class_10426 state, class_10444 itemState, class_1799 stack, class_1306 arm,
                            class_4587 matrices, class_11659 queue, int light) {
        queue.submit(matrices);
    }
}

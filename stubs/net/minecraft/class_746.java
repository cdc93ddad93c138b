// Stand-in for Minecraft's ClientPlayerEntity, the type of the local player.
package net.minecraft;

public class class_746 extends class_1309 {
    public class_746(int id) { super(id); }
}

// Stand-in for Minecraft's PlayerEntityRenderState: field_53528 is the entity's id.
package net.minecraft;

public class class_10055 extends class_10426 {
    public int field_53528;
}

/*
 * Holds one public static mutable flag, inFeature, in a class that cannot be instantiated.
 */
package me.elroto.custom_shield_scale;

public final class Guard {
   private Guard() {}

   public static boolean inFeature = false;
}

// Stand-in for Minecraft's Fluid: a plain fluid.
package net.minecraft;

public class class_3611 {
    public class_3610 method_15785() {
        return new class_3610(this);
    }
}

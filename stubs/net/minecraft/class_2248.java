// Stand-in for Minecraft's Block: a plain block whose default state holds no fluid.
package net.minecraft;

public class class_2248 {
    public class_2680 method_9564() {
        return new class_2680(this, class_3612.field_15906.method_15785());
    }
}

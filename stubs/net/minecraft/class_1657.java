// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;
public class class_1657 {
    public boolean creative;
    public class_1799 mainHand = new class_1799(class_1802.field_8162), offHand = mainHand;
    private final class_1661 inventory = new class_1661();
    /**
     * A plain flag; Minecraft derives it from player abilities.
     */
    public boolean method_7337() { return creative; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public class_1661 method_31548() { return inventory; }
}

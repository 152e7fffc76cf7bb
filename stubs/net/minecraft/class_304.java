package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.21.10's KeyBinding: bindings register themselves by translation key and count the
 * presses of their key.
 */
public class class_304 {
    public static final Map<String, class_304> field_1657 = new LinkedHashMap<>();

    private final String translationKey;
    private final int code;
    private final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        field_1657.put(translationKey, this);
    }

    /** Counts one press on every binding of that key. */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : field_1657.values()) {
            if (binding.code == key.code) binding.timesPressed++;
        }
    }

    /** Consumes one counted press. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    @Override
    public String toString() {
        return translationKey + " key " + code + " in " + category.id();
    }

    /** Stand-in for KeyBinding.Category. */
    public record class_11900(class_2960 id) {
        public static final class_11900 field_62558 = new class_11900(class_2960.method_60654("gameplay"));
    }
}

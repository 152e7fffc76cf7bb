package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's Entity: only its name.
 */
public class class_1297 {
    private final String name;

    public class_1297(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}

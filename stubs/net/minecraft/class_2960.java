package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's Identifier: a namespace and a path.
 */
public record class_2960(String namespace, String path) {
    /** Parses namespace:path; the namespace is minecraft when none is given. */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

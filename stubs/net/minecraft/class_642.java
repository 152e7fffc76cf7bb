package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.10's ServerInfo: a server's address.
 */
public class class_642 {
    public String field_3761;

    public class_642(String name, String address) {
        field_3761 = address;
    }
}

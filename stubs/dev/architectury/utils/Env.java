// Stand-in: Architectury Env.
package dev.architectury.utils;

public enum Env {
    CLIENT, SERVER
}

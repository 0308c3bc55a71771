// Stand-in: Minecraft 1.21.1 ResourceLocation, a namespace:path id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No validation here; Minecraft throws on an invalid namespace or path.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    public static ResourceLocation withDefaultNamespace(String path) { return fromNamespaceAndPath("minecraft", path); }

    public static ResourceLocation tryBuild(String namespace, String path) {
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9/._-]*") ? new ResourceLocation(namespace, path) : null;
    }

    /** "path" or "namespace:path"; null when not a valid id. */
    public static ResourceLocation tryParse(String text) {
        int colon = text.indexOf(':');
        return colon < 1 ? tryBuild("minecraft", text.substring(colon + 1)) : tryBuild(text.substring(0, colon), text.substring(colon + 1));
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public String toString() { return namespace + ":" + path; }
}

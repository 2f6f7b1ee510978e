package org.raldevex.bclib.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.raldevex.bclib.BCLib;
import org.raldevex.bclib.util.JsonFactory;

/**
 * Handles leftover config entries that used to disable blocks and items, which can no
 * longer be disabled.
 *
 * <ul>
 *     <li>{@link #warnIfDisabled(String, String)} warns if such a file disables anything -
 *     the entries are no longer read, everything is enabled;</li>
 *     <li>{@link #removeRootSwitches(String, String)} strips the root-level boolean switches
 *     from a config file.</li>
 * </ul>
 */
public final class IgnoredConfigEntries {
    private IgnoredConfigEntries() {
    }

    /**
     * Warns if the config file at {@code modID/group.json} disables any entries. Such
     * entries are no longer read - blocks and items are always registered.
     *
     * <p>Nothing is deleted; the report tells the admin to remove the file.</p>
     */
    public static void warnIfDisabled(String modID, String group) {
        warnIfDisabled(modID, group, "blocks and items", "registered");
    }

    /**
     * Same as {@link #warnIfDisabled(String, String)}, with {@code what} naming the
     * features that can no longer be disabled; they are reported as enabled.
     */
    public static void warnIfDisabled(String modID, String group, String what) {
        warnIfDisabled(modID, group, what, "enabled");
    }

    /**
     * A missing file is silent; an unreadable one loads as null and reports nothing.
     */
    private static void warnIfDisabled(String modID, String group, String what, String result) {
        File file = configFile(modID, group);
        if (!file.isFile()) return;

        List<String> disabled = new ArrayList<>();
        // Nested objects become "/"-joined paths, e.g. {"blocks": {"stone [default: true]":
        // false}} is reported as "blocks/stone".
        collectDisabledPaths(load(file), "", disabled);

        if (!disabled.isEmpty()) {
            BCLib.LOGGER.warning(
                    "{} disables {} ({}), but {} can no longer be disabled. "
                            + "The file is ignored and everything is {}; delete it to silence this warning.",
                    file, entries(disabled.size()), String.join(", ", disabled),
                    what, result);
        }
    }

    /**
     * Removes the root-level boolean switches from the config file at
     * {@code modID/group.json} and stores the file again. Switches that disabled
     * something are reported.
     */
    public static void removeRootSwitches(String modID, String group) {
        File file = configFile(modID, group);
        if (!file.isFile()) return;

        JsonElement root = load(file);
        // Unreadable or non-object roots leave the file as it is.
        if (root == null || !root.isJsonObject()) return;

        List<String> disabled = new ArrayList<>();
        // Collected before removal, because the removal drops the entries being reported.
        collectDisabledSwitches(root, disabled);

        JsonObject obj = root.getAsJsonObject();
        // Keys are copied into a list first; removing while iterating entrySet directly would fail
        // with a concurrent modification.
        List<String> switches = obj.entrySet().stream()
                .filter(it -> isBoolean(it.getValue()))
                .map(Map.Entry::getKey)
                .toList();
        // The file is only rewritten when at least one switch is removed.
        if (switches.isEmpty()) return;

        switches.forEach(obj::remove);
        JsonFactory.storeJson(file, obj);

        // Every boolean switch is removed, but only the false ones are reported; true switches go
        // silently.
        if (!disabled.isEmpty()) {
            BCLib.LOGGER.warning(
                    "{} disabled {} ({}), but blocks and items can no longer be disabled. "
                            + "The entries were removed and everything is registered.",
                    file, entries(disabled.size()), String.join(", ", disabled));
        }
    }

    private static File configFile(String modID, String group) {
        return FabricLoader.getInstance().getConfigDir()
                           .resolve(modID).resolve(group + ".json").toFile();
    }

    private static JsonElement load(File file) {
        try {
            return JsonFactory.loadJson(file);
        } catch (Exception e) {
            // unreadable files are treated as having no entries
            return null;
        }
    }

    private static boolean isBoolean(JsonElement value) {
        return value != null
                && value.isJsonPrimitive()
                && value.getAsJsonPrimitive().isBoolean();
    }

    // strips the "[default: ...]" suffix from a config key
    private static String entryName(String key) {
        // Greedy to the end of the key, e.g. "stone [default: true]" becomes "stone"; keys without
        // the suffix are returned unchanged.
        return key.replaceFirst("\\s*\\[default: .*]$", "");
    }

    private static void collectDisabledPaths(
            JsonElement element, String prefix, List<String> disabled
    ) {
        if (element == null || !element.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
            JsonElement value = e.getValue();
            String path = prefix + entryName(e.getKey());
            // Non-boolean leaves such as numbers, strings or arrays are neither recursed into nor
            // reported.
            if (value.isJsonObject()) {
                collectDisabledPaths(value, path + "/", disabled);
            } else if (isBoolean(value) && !value.getAsBoolean()) {
                disabled.add(path);
            }
        }
    }

    private static void collectDisabledSwitches(JsonElement element, List<String> disabled) {
        if (element == null || !element.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
            // Only direct children of the root are checked; nested objects are not, unlike
            // collectDisabledPaths.
            if (isBoolean(e.getValue()) && !e.getValue().getAsBoolean()) {
                disabled.add(entryName(e.getKey()));
            }
        }
    }

    private static String entries(int count) {
        // Gives "1 entry" or "n entries", so zero reads "0 entries".
        return count == 1 ? "1 entry" : count + " entries";
    }
}

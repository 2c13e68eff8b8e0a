/*
 * Stands in for the game's text: a literal or a key, a colour and appended texts. A key reads from
 * `assets/<namespace>/lang/en_us.json` (namespace: its second part), each file read once, or as
 * itself when it has no entry.
 */
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component empty() {
        return literal("");
    }

    public Component append(Component sibling) {
        this.siblings.add(sibling);
        return this;
    }

    public Component copy() {
        Component copy = new Component(this.text, this.translatable);
        copy.siblings.addAll(this.siblings);
        copy.style = this.style;
        return copy;
    }

    /**
     * Replaces any colour; the game merges it into a Style, which is what its getStyle returns.
     */
    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() {
        return this.style;
    }

    public List<Component> getSiblings() {
        return this.siblings;
    }

    public String getString() {
        StringBuilder string = new StringBuilder(this.translatable ? translate(this.text) : this.text);
        this.siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }

    private static String translate(String key) {
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : parts[0];
        // The game resolves keys through its one loaded language; here only the en_us file of the
        // key's second part, ecologics for config.ecologics.x, is searched.
        return LANGUAGES.computeIfAbsent(namespace, Component::readLanguage).getOrDefault(key, key);
    }

    private static Map<String, String> readLanguage(String namespace) {
        InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null)
            return Map.of();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

// Stand-in for Minecraft 1.20.1: Component, only the members this mod uses.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return MutableComponent.literal(text);
    }

    static MutableComponent m_237115_(String key) {
        return MutableComponent.translatable(key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.translatable(key, args);
    }

    static MutableComponent m_237119_() {
        return MutableComponent.literal("");
    }

    /** The plain text of this component and its siblings. */
    String getString();

    MutableComponent m_6881_();

    public static class Serializer {
        public static String m_130703_(Component component) {
            return toJson(component).toString();
        }

        private static JsonObject toJson(Component component) {
            // Formats are not written here, unlike Minecraft, which adds the style fields such as
            // color and bold.
            JsonObject json = new JsonObject();
            if (component instanceof MutableComponent m) {
                if (m.key() != null) {
                    json.addProperty("translate", m.key());
                    if (m.args().length > 0) {
                        JsonArray with = new JsonArray();
                        for (Object arg : m.args())
                            with.add(arg instanceof Component c ? toJson(c) : new JsonPrimitive(String.valueOf(arg)));
                        json.add("with", with);
                    }
                } else {
                    json.addProperty("text", m.text());
                }
                if (!m.siblings().isEmpty()) {
                    JsonArray extra = new JsonArray();
                    for (Component sibling : m.siblings()) extra.add(toJson(sibling));
                    json.add("extra", extra);
                }
            } else {
                json.addProperty("text", component.getString());
            }
            return json;
        }
    }
}

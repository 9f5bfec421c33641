// Stand-in for the host (Minecraft 1.21.1): the data-driven registries (damage types, read from data/<ns>/damage_type/).
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess implements HolderLookup.Provider {
    private final Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE, null) {
        @Override
        public DamageType get(ResourceLocation id) {
            DamageType type = super.get(id);
            InputStream in = RegistryAccess.class.getResourceAsStream("/data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
            if (type == null && in != null) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                type = Registry.register(this, id, new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
            }
            return type;
        }
    };

    public RegistryAccess() {
        for (String name : new String[]{"generic", "magic", "explosion"}) {
            Registry.register(damageTypes, ResourceLocation.withDefaultNamespace(name), new DamageType(name, 0.1F));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        if (!key.equals(Registries.DAMAGE_TYPE)) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<T>) damageTypes;
    }
}

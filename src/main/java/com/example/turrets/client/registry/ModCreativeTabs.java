/*
 * Builds the mod's single creative tab, titled from the translation key itemGroup.defenseturrets
 * and shown with the laser turret item as its icon. Its display list pulls items from ModItems and
 * ModBlocks in a fixed order: the four components first, then the three turrets, and the
 * searchlight last only when Main.SPORE_MOD_LOADED is true.
 */
package com.example.turrets.client.registry;

import com.example.turrets.Main;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "defenseturrets");

    /**
     * The icon is a supplier, so the item is looked up only when the tab needs it, after items are
     * registered.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DEFENSE_TURRETS_TAB =
            CREATIVE_MODE_TABS.register("defense_turrets_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.defenseturrets"))
                    .icon(() -> new ItemStack(ModBlocks.LASER_TURRET_ITEM.get()))
                    .displayItems((parameters, output) -> {
                        // Components
                        output.accept(ModItems.FORGED_ALLOY_NUGGET.get());
                        output.accept(ModItems.FORGED_ALLOY_INGOT.get());
                        output.accept(ModItems.TURRET_BASE.get());
                        output.accept(ModItems.TURRET_BARREL.get());

                        // Turrets
                        output.accept(ModBlocks.LASER_TURRET_ITEM.get());
                        output.accept(ModBlocks.GRENADE_TURRET_ITEM.get());
                        output.accept(ModBlocks.MACHINE_GUN_TURRET_ITEM.get());

                        // Optional blocks
                        if (Main.SPORE_MOD_LOADED) {
                            // The searchlight block and item are registered either way; this flag
                            // only decides whether the tab lists it.
                            output.accept(ModBlocks.UV_SEARCHLIGHT_ITEM.get());
                        }
                    })
                    .build());
}

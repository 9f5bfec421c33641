// Stand-in for the host (NeoForge 21.1): helpers for load conditions, none of them called.
package net.neoforged.neoforge.common.conditions;

public interface IConditionBuilder {
}

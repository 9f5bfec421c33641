// Stand-in for the host (Minecraft 1.21.1): a data run, made of the providers added to it.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providersToRun = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providersToRun.add(provider);
        return provider;
    }

    /** Runs the providers added with run=true, one after the other. */
    public void run() {
        providersToRun.forEach(provider -> provider.run(CachedOutput.NO_CACHE).join());
    }
}

// Stand-in for the host (NeoForge 21.1): a data run, writing into the folder given (src/generated/resources by default).
package host;

import java.nio.file.Path;

import net.neoforged.fml.ModLoader;

public class DataRun {
    public static void main(String[] args) {
        ModLoader.runData(Path.of(args.length > 0 ? args[0] : "src/generated/resources"));
    }
}

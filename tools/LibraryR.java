/*
 * Builds the generated R sources in three passes over shared lookup sets. First it scans the app
 * R.java and collects every symbol it declares as "type.name". Then it walks the unpacked AAR
 * folders in sorted order, reads each one's package from its manifest and its symbols from R.txt,
 * and keeps only those symbols found in the app set, grouped by package and then by type. Finally
 * it writes one R.java per package; the TreeMap and TreeSet grouping keeps classes and fields in
 * sorted order in the output.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build tool: writes an R class for each unpacked AAR's package whose fields point at the app's R
 * (non-final, so javac stays fast). Symbols the app R lacks are skipped.
 * Arguments: app R.java, folder of unpacked AARs, output source folder, ':'-separated packages aapt already wrote.
 */
public class LibraryR {
    public static void main(String[] args) throws IOException {
        String appR = Files.readString(Path.of(args[0]), StandardCharsets.UTF_8);
        Path aars = Path.of(args[1]);
        Path out = Path.of(args[2]);
        Set<String> skip = new HashSet<>(Arrays.asList(args[3].split(":")));
        // The app's own package is always skipped, because an R written for it would have fields
        // that point back at themselves.
        skip.add("com.jalnelia.alrabex");

        Set<String> appSymbols = new HashSet<>();
        String type = null;
        // Group 1 captures a nested class name and group 3 a field name, so each field is filed
        // under the most recent class line. For example, "class string {" followed by "int
        // app_name=" records "string.app_name", and "int[]" styleable arrays match as well.
        Matcher m = Pattern.compile("class (\\w+) \\{|int(\\[\\])? (\\w+)\\s*=").matcher(appR);
        while (m.find()) {
            if (m.group(1) != null) {
                type = m.group(1);
            } else if (type != null) {
                appSymbols.add(type + "." + m.group(3));
            }
        }

        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        List<Path> dirs = new ArrayList<>();
        try (var s = Files.list(aars)) {
            s.sorted().forEach(dirs::add);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path dir : dirs) {
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path rtxt = dir.resolve("R.txt");
            if (!Files.exists(manifest) || !Files.exists(rtxt)) {
                continue;
            }
            Matcher pm = pkg.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
            // Only the first package attribute in the manifest counts; a folder with none, or with
            // a package on the skip list, adds nothing.
            if (!pm.find() || skip.contains(pm.group(1))) {
                continue;
            }
            // Two AARs with the same package share one map, so their symbols merge and duplicates
            // collapse in the set.
            Map<String, Set<String>> types = byPackage.computeIfAbsent(pm.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                // An R.txt line such as "int string app_name 0x7f..." splits into the Java type,
                // the resource type and the name; blank or short lines have fewer than three parts
                // and are dropped.
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 3 || !appSymbols.contains(parts[1] + "." + parts[2])) {
                    continue;
                }
                // The Java type and name are kept together as "int app_name" and split apart again
                // when the field is written.
                types.computeIfAbsent(parts[1], k -> new java.util.TreeSet<>()).add(parts[0] + " " + parts[2]);
            }
        }

        for (Map.Entry<String, Map<String, Set<String>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String field : t.getValue()) {
                    String[] f = field.split(" ");
                    sb.append("    public static ").append(f[0]).append(' ').append(f[1])
                            .append(" = com.jalnelia.alrabex.R.").append(t.getKey()).append('.').append(f[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // The package name becomes the folder path, so com.example.lib is written to
            // out/com/example/lib/R.java.
            Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString(), StandardCharsets.UTF_8);
        }
    }
}

/*
 * Runs the resource side of an Android build from one main method, in an order each step relies
 * on. AARs are unpacked and their res compiled first, then the framework apk and the app's
 * compiled res are prepared. A single aapt2 link then produces the resource apk and a symbol
 * table, and that table both checks the committed R.java ids and supplies the per-library R
 * sources. Everything is written under TARGET. target/android acts as a cache: unpacked AARs,
 * compiled library zips and framework.apk are reused on later runs, while the app's zip, the
 * stable ids and the link are redone every run.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * The Android build steps that Maven has no plugin for, run as `java build/AndroidBuild.java BASEDIR TARGET`
 * after maven-dependency-plugin has listed the AARs (target/aars-main.txt, target/aars-all.txt) and
 * copied android-all 14 (target/android-all.jar), whose resource table aapt2 links against.
 *
 * 1. Each AAR's classes.jar and libs/*.jar go into target/classes (test-only AARs: target/test-classes),
 *    and its res/ is compiled by aapt2.
 * 2. The app's res/ is compiled and linked with the libraries' into target/resources.ap_, keeping the ids
 *    of the committed R.java (--stable-ids); any existing resource whose id differs fails the build.
 * 3. Each library gets its R class (target/generated-sources/r) with the linked values.
 * 4. Robolectric's test_config.properties points at the manifest and the linked resources.
 */
public class AndroidBuild {
    /**
     * Prefixes every stable-ids line and goes into the test config. writeLibraryRClasses also
     * skips any library declaring this package, so no generated R class lands on the app's own R.
     */
    static final String APP_PACKAGE = "si.garleno.trackis";
    /**
     * Matches one line of an aapt2 text symbol file as kind (int or int[]), type, name and the
     * rest of the line as value. For "int[] styleable Foo { 0x1, 0x2 }" the value group is "{ 0x1,
     * 0x2 }", braces included.
     */
    static final Pattern R_TXT = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.*)$");

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory and args[1] the build output directory; no other
        // arguments are read.
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path work = target.resolve("android");
        Files.createDirectories(work);

        // Both files hold one line of paths, and the sets keep file order. Only allAars is walked;
        // mainAars only decides whether an AAR's classes go to main or test output.
        Set<String> mainAars = new LinkedHashSet<>(readList(target.resolve("aars-main.txt")));
        Set<String> allAars = new LinkedHashSet<>(readList(target.resolve("aars-all.txt")));
        List<Path> resZips = new ArrayList<>();
        // Keyed by "package aarName" in a TreeMap, so R classes are written in sorted order, and
        // two AARs declaring the same package stay separate keys.
        Map<String, Path> libraryRTxt = new TreeMap<>();
        for (String aar : allAars) {
            Path aarPath = Path.of(aar);
            // Only a trailing ".aar" is stripped, e.g. core-1.12.0.aar unpacks to
            // target/android/aars/core-1.12.0.
            String name = aarPath.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve("aars").resolve(name);
            // An existing directory counts as already unpacked, so a changed AAR with an unchanged
            // file name keeps its old contents until that directory is removed.
            if (!Files.isDirectory(dir)) {
                unzip(aarPath, dir);
            }
            Path into = mainAars.contains(aar) ? classes : testClasses;
            // Jars are extracted on every run and overwrite earlier copies, so main and test
            // output are refilled even when the AAR itself came from the cache.
            for (Path jar : jars(dir)) {
                unzip(jar, into);
            }
            Path res = dir.resolve("res");
            // An AAR whose res/ holds only empty folders gets no aapt2 call and no -R entry.
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path zip = work.resolve("res-" + name + ".zip");
                // A compiled zip from an earlier run is reused without checking it against the
                // AAR.
                if (!Files.exists(zip)) {
                    run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
                }
                resZips.add(zip);
            }
            Path rTxt = dir.resolve("R.txt");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                // Only AARs with a non-empty R.txt get an R class; a manifest without a package
                // attribute yields an empty package, which writeLibraryRClasses skips.
                libraryRTxt.put(manifestPackage(dir.resolve("AndroidManifest.xml")) + " " + name, rTxt);
            }
        }

        Path framework = work.resolve("framework.apk");
        if (!Files.exists(framework)) {
            frameworkApk(target.resolve("android-all.jar"), framework);
        }

        Path appRes = base.resolve("src/main/res");
        Path appZip = work.resolve("res-app.zip");
        // The app's zip is rebuilt on every run so edits under src/main/res always reach the link.
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString());

        Map<String, String> committed = committedIds(base.resolve("src/main/java/si/garleno/trackis/R.java"));
        Map<String, String> realNames = resourceNames(appRes);
        Path stableIds = work.resolve("stable-ids.txt");
        StringBuilder ids = new StringBuilder();
        for (Map.Entry<String, String> e : committed.entrySet()) {
            String[] typeName = e.getKey().split("/");
            // Maps the R field name back to the written name, e.g. style/Theme_App to Theme.App.
            // Types resourceNames does not scan, such as layouts, ids or drawables, fall back to
            // the field name.
            String real = realNames.getOrDefault(e.getKey(), typeName[1]);
            // Writes one aapt2 stable-id line per committed entry, e.g. decimal 2131820545 becomes
            // "…:style/Theme.App = 0x7f110001".
            ids.append(APP_PACKAGE).append(':').append(typeName[0]).append('/').append(real)
                    .append(" = 0x").append(Integer.toHexString(Integer.parseInt(e.getValue()))).append('\n');
        }
        Files.writeString(stableIds, ids.toString());

        Path apk = target.resolve("resources.ap_");
        Path symbols = work.resolve("R.txt");
        // -I links against the framework table, so android: attributes and styles resolve without
        // being compiled into the output.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", apk.toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay",
                "--output-text-symbols", symbols.toString(), "--stable-ids", stableIds.toString(),
                "-I", framework.toString()));
        // Library zips go first and the app's zip last. Later -R inputs overlay earlier ones, so
        // the app's definitions win, and --auto-add-overlay lets them add new resources as well as
        // redefine existing ones.
        for (Path zip : resZips) {
            link.add("-R");
            link.add(zip.toString());
        }
        link.add("-R");
        link.add(appZip.toString());
        run(link.toArray(new String[0]));

        Map<String, String[]> linked = readRTxt(symbols);
        List<String> differing = new ArrayList<>();
        for (Map.Entry<String, String> e : committed.entrySet()) {
            String[] row = linked.get(e.getKey());
            // Entries missing from the link pass unchecked; only ids present on both sides and
            // unequal are reported, e.g. linked 0x7f110002 against committed 2131820545.
            if (row != null && Integer.decode(row[3]) != Integer.parseInt(e.getValue())) {
                differing.add(e.getKey() + " is " + row[3] + " but R.java holds " + e.getValue());
            }
        }
        // Mismatches are collected first so a single failing run lists all of them.
        if (!differing.isEmpty()) {
            throw new IllegalStateException("Resource ids differ from R.java:\n" + String.join("\n", differing));
        }

        writeLibraryRClasses(libraryRTxt, linked, target.resolve("generated-sources/r"));

        // Written under test-classes so Robolectric finds it on the test classpath; it points at
        // source paths, not copies.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * The file is one line of paths joined by the platform path separator (':' on Unix, ';' on
     * Windows); a blank file gives an empty list.
     */
    static List<String> readList(Path file) throws IOException {
        String text = Files.readString(file).trim();
        return text.isEmpty() ? List.of() : List.of(text.split(java.io.File.pathSeparator));
    }

    /**
     * True when a regular file lies anywhere below dir. The walk includes dir itself, but
     * directories never match.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static List<Path> jars(Path aarDir) throws IOException {
        List<Path> result = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) {
            result.add(aarDir.resolve("classes.jar"));
        }
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(result::add);
            }
        }
        return result;
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zf.entries())) {
                // Directories are created on demand, and multi-release META-INF/versions entries
                // are left out so only the base classes are copied.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/versions/")) {
                    continue;
                }
                // Entries whose normalized path leaves into, such as "../x", are dropped rather
                // than written.
                Path out = into.resolve(entry.getName()).normalize();
                if (!out.startsWith(into)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = zf.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="…" in the raw text and returns "" when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** An apk holding only the resource table and manifest of android-all 14, for aapt2's -I. */
    static void frameworkApk(Path androidAll, Path apk) throws IOException {
        try (ZipFile zf = new ZipFile(androidAll.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
            // Copies only these two entries, which is all aapt2's -I needs from the framework jar.
            for (String name : List.of("AndroidManifest.xml", "resources.arsc")) {
                ZipEntry entry = zf.getEntry(name);
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = zf.getInputStream(entry)) {
                    in.transferTo(out);
                }
                out.closeEntry();
            }
        }
    }

    static void run(String... command) throws IOException, InterruptedException {
        // Stderr is merged into stdout, and all output is read before waitFor, so the child cannot
        // stall on a full pipe.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = p.waitFor();
        for (String line : output.split("\n")) {
            // Blank lines and aapt2's "Unknown chunk type" lines are dropped; everything else is
            // echoed.
            if (!line.isBlank() && !line.contains("Unknown chunk type")) {
                System.out.println(line);
            }
        }
        if (code != 0) {
            // The failure message carries the first 60 characters of the command and the exit
            // code.
            throw new IllegalStateException(String.join(" ", command).substring(0, 60) + "... exited " + code);
        }
    }

    /** "type/name" to the decimal id, for every entry of the committed R.java but styleables. */
    static Map<String, String> committedIds(Path rJava) throws IOException {
        Map<String, String> ids = new LinkedHashMap<>();
        // Holds the most recently opened nested class; each field line is filed under it.
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static int (\\w+) = (-?\\d+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            // Styleable index fields match the int pattern too, e.g. "Foo_bar = 0", so the type
            // check keeps them out of the id map.
            if (f.find() && type != null && !type.equals("styleable")) {
                ids.put(type + "/" + f.group(1), f.group(2));
            }
        }
        return ids;
    }

    /** The app's resource names as written ("Theme.TrackIS"), keyed by their R field form. */
    static Map<String, String> resourceNames(Path res) throws IOException {
        Map<String, String> names = new TreeMap<>();
        // Scans raw XML text, not parsed XML, and needs whitespace after the tag name; element
        // types outside this list are not mapped.
        Pattern valueName = Pattern.compile("<(style|string|color|dimen|integer|array|string-array|attr|bool)\\s[^>]*name=\"([^\"]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                Matcher m = valueName.matcher(Files.readString(p));
                while (m.find()) {
                    // string-array is filed as array to match its R class name.
                    String type = m.group(1).equals("string-array") ? "array" : m.group(1);
                    names.put(type + "/" + m.group(2).replace('.', '_'), m.group(2));
                }
            }
        }
        return names;
    }

    /** "type/name" to {kind, type, name, value}; styleable rows keep their whole value text. */
    static Map<String, String[]> readRTxt(Path file) throws IOException {
        // Non-matching lines are skipped, and a repeated type/name replaces the earlier row.
        Map<String, String[]> rows = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file)) {
            Matcher m = R_TXT.matcher(line);
            if (m.matches()) {
                rows.put(m.group(2) + "/" + m.group(3), new String[]{m.group(1), m.group(2), m.group(3), m.group(4)});
            }
        }
        return rows;
    }

    static void writeLibraryRClasses(Map<String, Path> libraries, Map<String, String[]> linked, Path out)
            throws IOException {
        // Package to type to field name to declaration, all in TreeMaps, so the generated source
        // is sorted at every level.
        Map<String, Map<String, Map<String, String>>> packages = new TreeMap<>();
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            String pkg = lib.getKey().split(" ")[0];
            if (pkg.isEmpty() || pkg.equals(APP_PACKAGE)) {
                continue;
            }
            Map<String, Map<String, String>> types = packages.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String[] row : readRTxt(lib.getValue()).values()) {
                // A library's own values are replaced by the app link's final ones, and library
                // rows the link did not produce are dropped.
                String[] value = linked.get(row[1] + "/" + row[2]);
                if (value != null) {
                    // An int[] value is already "{ … }", which is a valid Java array initializer
                    // as it stands.
                    String decl = value[0].equals("int[]")
                            ? "public static int[] " + row[2] + " = " + value[3] + ";"
                            : "public static int " + row[2] + " = " + value[3] + ";";
                    // AARs sharing a package merge into one class, and a repeated field name keeps
                    // the last library's declaration.
                    types.computeIfAbsent(row[1], k -> new TreeMap<>()).put(row[2], decl);
                }
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> pkg : packages.entrySet()) {
            StringBuilder src = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> type : pkg.getValue().entrySet()) {
                src.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String decl : type.getValue().values()) {
                    src.append("    ").append(decl).append('\n');
                }
                src.append("  }\n");
            }
            src.append("}\n");
            // Output follows the package path, e.g. androidx.core goes to
            // generated-sources/r/androidx/core/R.java.
            Path file = out.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.toString());
        }
    }
}

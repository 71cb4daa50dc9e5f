/*
 * Turns the listed library archives into compiled classes, a packaged resource file and generated
 * R classes by chaining zip extraction, two aapt runs and plain-text parsing. main runs everything
 * in a fixed order. unpack fills target/classes and aar-res. The first aapt run reports which
 * resource names exist. The app's R.java values are then pinned through generated XML, the second
 * run builds the real package, and its R.txt feeds writeR. The SYMBOL pattern is shared by main,
 * readSymbols and writeR, so all R.txt parsing agrees on one line layout.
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
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) as a single-file Java program:
 * unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), copies
 * its res/ with the rewrites that Debian's aapt v1 needs, compiles the app's resources with the
 * libraries' into target/resources.ap_, pins the ids of the app's own R.java with a generated
 * public.xml, checks them, and writes each library package's R class from its R.txt.
 *
 * Arguments: project base dir, target dir, framework-res.apk.
 */
public class AarResources {
    /**
     * Matches R.txt lines such as "int id btn_back 0x7f080001": group 1 is the Java type, 2 the
     * resource type, 3 the name, and 4 the rest of the line, which for int[] styleables is a brace
     * list.
     */
    static final Pattern SYMBOL = Pattern.compile("^(int|int\\[\\]) (\\w+) (\\w+) (.*)$");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        String framework = args[2];

        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // An archive listed in both files is unpacked only once, into the main classes; the
        // remaining test entries are the test-only ones.
        testAars.removeAll(mainAars);

        Path libRes = target.resolve("aar-res");
        // Wiped first so files from an earlier unpack of the same archive name don't linger among
        // the copied resources.
        deleteTree(libRes);
        List<Path> resDirs = new ArrayList<>();
        // TreeMap gives a stable package order; archives sharing a package append their R.txt
        // files to one list, which writeR merges.
        Map<String, List<Path>> packageSymbols = new TreeMap<>();
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = libRes.resolve(name);
            String pkg = unpack(aar, target.resolve("classes"), out);
            if (Files.isDirectory(out.resolve("res"))) {
                resDirs.add(out.resolve("res"));
            }
            // Skips archives with no manifest package or an empty R.txt, since no R class could be
            // written for them.
            if (pkg != null && Files.isRegularFile(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0) {
                packageSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).add(out.resolve("R.txt"));
            }
        }
        for (Path aar : testAars) {
            // A null resOut makes unpack skip res/ and R.txt, so test-only libraries contribute
            // classes but no resources.
            unpack(aar, target.resolve("test-classes"), null);
        }

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path appR = base.resolve("src/main/java/com/lordarix/app/R.java");

        // First pass: which of R.java's resources are defined.
        Path sym1 = target.resolve("aapt-pass1");
        // A null apk means this pass only writes symbols; it runs without pins, so ids come out in
        // aapt's own order and serve only to tell which names exist.
        aapt(framework, manifest, List.of(appRes), resDirs, sym1, null);
        Map<String, Integer> defined = readSymbols(sym1.resolve("R.txt"));

        // Pin each defined resource of R.java to its id.
        Map<String, Integer> wanted = readAppR(appR);
        Map<String, String> styleNames = styleNames(appRes);
        Path pins = target.resolve("public-res");
        deleteTree(pins);
        Files.createDirectories(pins.resolve("values"));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : wanted.entrySet()) {
            // Fields of R.java whose resource is not defined in this build are left unpinned.
            if (!defined.containsKey(e.getKey())) {
                continue;
            }
            String[] typeName = e.getKey().split("/");
            // R.java turns dots in style names into underscores, so Theme_App is mapped back to
            // Theme.App for aapt; names not found in the app's res pass through as they are.
            String name = typeName[0].equals("style") ? styleNames.getOrDefault(typeName[1], typeName[1]) : typeName[1];
            // Example: key id/btn_back with value 2131230721 becomes <public type="id"
            // name="btn_back" id="0x7f080001"/>.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", typeName[0], name, e.getValue()));
            if (typeName[0].equals("id")) {
                ids.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
            }
        }
        Files.writeString(pins.resolve("values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(pins.resolve("values/pinned_ids.xml"), ids.append("</resources>\n"));

        // Second pass: the real resources.ap_.
        Path sym = target.resolve("aapt");
        // Same inputs as the first pass plus the pins directory, and this time -F writes
        // resources.ap_.
        aapt(framework, manifest, List.of(appRes, pins), resDirs, sym, target.resolve("resources.ap_"));
        Map<String, Integer> finalIds = readSymbols(sym.resolve("R.txt"));
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : wanted.entrySet()) {
            Integer got = finalIds.get(e.getKey());
            // Names missing from the final R.txt are not reported; only a name present with a
            // different id fails, e.g. 0x7f080002 where R.java has 0x7f080001.
            if (got != null && !got.equals(e.getValue())) {
                wrong.add(e.getKey() + " is 0x" + Integer.toHexString(got) + ", R.java says 0x" + Integer.toHexString(e.getValue()));
            }
        }
        if (!wrong.isEmpty()) {
            throw new IllegalStateException("aapt ids differ from R.java:\n" + String.join("\n", wrong));
        }

        // Library R classes with the final ids.
        List<String> finalLines = Files.readAllLines(sym.resolve("R.txt"));
        // Keeps whole lines keyed by type/name, so writeR can reuse the final value text,
        // including int[] brace lists that readSymbols drops.
        Map<String, String> finalValues = new LinkedHashMap<>();
        for (String line : finalLines) {
            Matcher m = SYMBOL.matcher(line);
            if (m.matches()) {
                finalValues.put(m.group(2) + "/" + m.group(3), line);
            }
        }
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        for (Map.Entry<String, List<Path>> e : packageSymbols.entrySet()) {
            writeR(e.getKey(), e.getValue(), finalValues, gen);
        }
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) {
            return out;
        }
        // Entries are split on the platform path separator, ':' or ';'; blanks from doubled or
        // trailing separators are skipped, and a missing file yields an empty list.
        for (String p : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!p.isBlank()) {
                out.add(Path.of(p.trim()));
            }
        }
        return out;
    }

    /** Unpacks classes.jar and libs/*.jar into classes, and res/ and R.txt into resOut; returns the package. */
    static String unpack(Path aar, Path classes, Path resOut) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                String n = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
                            if (c.isDirectory() || (c.getName().startsWith("META-INF/") && !c.getName().endsWith(".kotlin_module"))
                                    || c.getName().equals("module-info.class")) {
                                continue;
                            }
                            Path dest = classes.resolve(c.getName());
                            Files.createDirectories(dest.getParent());
                            // Copying from the ZipInputStream reads only to the end of the current
                            // entry, so the loop can continue with getNextEntry.
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    // Takes the first package attribute found in the raw manifest text, without
                    // XML parsing.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(entry)));
                    if (m.find()) {
                        pkg = m.group(1);
                    }
                } else if (resOut != null && (n.startsWith("res/") || n.equals("R.txt"))) {
                    Path dest = resOut.resolve(n);
                    Files.createDirectories(dest.getParent());
                    // Only XML under res/ is rewritten as text; binary resources and R.txt are
                    // copied byte for byte.
                    if (n.startsWith("res/") && n.endsWith(".xml")) {
                        Files.writeString(dest, rewrite(n, read(zip.getInputStream(entry))));
                    } else {
                        Files.copy(zip.getInputStream(entry), dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        return pkg;
    }

    /** The three rewrites that aapt v1 needs in newer library resources. */
    static String rewrite(String name, String xml) {
        if (name.startsWith("res/values")) {
            // Turns <id name="x"/> into <item type="id" name="x"/>.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Drops format from an android: attr whose name precedes format; the next line handles
            // the reverse order.
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            return xml;
        }
        // Outside res/values, references such as "@id/foo" become "@+id/foo", so the id is created
        // where it is used.
        return xml.replace("\"@id/", "\"@+id/");
    }

    static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void aapt(String framework, Path manifest, List<Path> appRes, List<Path> libRes, Path symbols, Path apk)
            throws IOException, InterruptedException {
        Path java = symbols.resolve("java");
        // The symbols directory is wiped first, so each pass reads only the R.txt it wrote.
        deleteTree(symbols);
        Files.createDirectories(java);
        // -m creates package folders for the R.java written under -J, --output-text-symbols writes
        // R.txt into symbols, and --auto-add-overlay lets later -S directories add resources, not
        // only override them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework));
        for (Path p : appRes) {
            cmd.add("-S");
            cmd.add(p.toString());
        }
        for (Path p : libRes) {
            cmd.add("-S");
            cmd.add(p.toString());
        }
        cmd.addAll(List.of("-J", java.toString(), "--output-text-symbols", symbols.toString()));
        if (apk != null) {
            cmd.add("-F");
            cmd.add(apk.toString());
        }
        // inheritIO sends aapt's output to the build log; any non-zero exit aborts the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /** type/name to id of every int symbol of an R.txt. */
    static Map<String, Integer> readSymbols(Path rTxt) throws IOException {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            Matcher m = SYMBOL.matcher(line);
            // Skips int[] styleable arrays and any value not in hex, since those are not single
            // ids.
            if (m.matches() && m.group(1).equals("int") && m.group(4).startsWith("0x")) {
                out.put(m.group(2) + "/" + m.group(3), Integer.decode(m.group(4).trim()));
            }
        }
        return out;
    }

    /** type/name to id of the app's R.java. */
    static Map<String, Integer> readAppR(Path rJava) throws IOException {
        Map<String, Integer> out = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // Accepts decimal, including negative, or hex literals; Integer.decode turns 2131230721
        // and 0x7f080001 into the same value.
        Pattern field = Pattern.compile("public static final int (\\w+) = (-?\\d+|0x[0-9a-fA-F]+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = cls.matcher(line);
            // Each field is filed under the most recent nested class line; ints before any class
            // are dropped, and int[] fields never match the field pattern.
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            if (type != null && f.find()) {
                out.put(type + "/" + f.group(1), Integer.decode(f.group(2)));
            }
        }
        return out;
    }

    /** R field name to resource name of the app's styles (dots become underscores in R). */
    static Map<String, String> styleNames(Path res) throws IOException {
        Map<String, String> out = new LinkedHashMap<>();
        Pattern style = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                Matcher m = style.matcher(Files.readString(f));
                while (m.find()) {
                    // Example: Theme_App_Dark maps to Theme.App.Dark; if two files define the same
                    // style, the last one walked wins.
                    out.put(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
        return out;
    }

    static void writeR(String pkg, List<Path> rTxts, Map<String, String> finalValues, Path gen) throws IOException {
        Map<String, Set<String>> byType = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt)) {
                Matcher m = SYMBOL.matcher(line);
                if (m.matches()) {
                    // Only symbols present in the app's final R.txt are written, each with the
                    // final value rather than the one in the library's own R.txt.
                    String finalLine = finalValues.get(m.group(2) + "/" + m.group(3));
                    if (finalLine != null) {
                        // The LinkedHashSet drops duplicates when several R.txt files of one
                        // package list the same symbol, and keeps first-seen order.
                        byType.computeIfAbsent(m.group(2), k -> new LinkedHashSet<>()).add(finalLine);
                    }
                }
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Set<String>> e : byType.entrySet()) {
            src.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (String line : e.getValue()) {
                Matcher m = SYMBOL.matcher(line);
                // Every stored line already matched SYMBOL in main, so this match succeeds and
                // fills the groups read next.
                m.matches();
                src.append("    public static final ").append(m.group(1)).append(' ').append(m.group(3))
                        .append(" = ").append(m.group(4).trim()).append(";\n");
            }
            src.append("  }\n");
        }
        src.append("}\n");
        // Example: package androidx.core is written to generated-sources/r/androidx/core/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (var walk = Files.walk(dir)) {
            // Reverse path order visits children before their parents, so each directory is
            // already empty when it is deleted.
            for (Path p : (Iterable<Path>) walk.sorted(java.util.Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
